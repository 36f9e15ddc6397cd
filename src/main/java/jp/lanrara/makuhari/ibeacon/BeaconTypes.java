package jp.lanrara.makuhari.ibeacon;

@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class BeaconTypes {

    public static final class MarkerOne {
    }

    public static final class MarkerTwo {
    }

    public static final class MarkerThree {
    }

    public static final class MarkerFour {
    }

    public static final class MarkerFive {
    }

    public static final class MarkerSix {
    }

    public static final class MarkerSeven {
    }

    public static final class MarkerEight {
    }

    public static final class MarkerNine {
    }

    public static final class MarkerTen {
    }

    public static final class MarkerEleven {
    }

    public static final class MarkerTwelve {
    }

    public static final class MarkerThirteen {
    }

    public static final class MarkerFourteen {
    }

}
