package di.modules;

import app.session3.SessionListener;
import app.util.UrlHandlerFactory;
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter;

/**
 * Data module: objects whose classes have no injectable constructor.
 */
public final class e1_2 {

  public e1_2() {}

  public CustomSchemeRouter a(UrlHandlerFactory urlHandlerFactory, SessionListener sessionListener) {
    return new CustomSchemeRouter(urlHandlerFactory, sessionListener);
  }
}
