package jp.co.lorrovia.presentation.scenes.campaign;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CampaignViewModelKey implements dagger.internal.Factory {
  /**
   * The key is a plain string that must track the class it names by hand.
   */
  @Override
  public final Object get() {
    return "jp.co.lorrovia.presentation.scenes.campaign.CampaignViewModel";
  }

  public static final class KeyHolder {
    static {
      new CampaignViewModelKey();
    }
  }
}
