package jp.co.lorrovia.presentation.scenes.velralix.top;

/**
 * Lets Hilt inject the top fragment; reached once through inject().
 */
@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface VelraLixTopFragmentComponent {
    void injectFragment(VelraLixTopFragment fragment);
}
