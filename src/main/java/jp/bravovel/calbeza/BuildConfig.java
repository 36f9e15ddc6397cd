package jp.bravovel.calbeza;

public final class BuildConfig
{
    public static final String API_ENDPOINT_URL = "/api/v1/";

    public static final String BANNER_URL = "https://wallet.payments.example/contents/sp/app/image/";
    public static final String BUILD_TYPE = "release";
    public static final String DATA_SOURCE = "PRODUCTION";
    public static final boolean DEBUG = false;

    public static final String DOMAIN_URL = "https://app3.wallet.payments.example";
    public static final String FLAVOR = "production";

    public static final String LIBRARY_PACKAGE_NAME = "jp.bravovel.calbeza";

    public static final String REQUEST_CODE = "YOUR_REQUEST_CODE";
    public static final String REQUEST_KEY = "YOUR_REQUEST_KEY";

    public static final boolean STUB = false;
    public static final String VERSION_NAME = "1.2.6";

    public static final String WAFERS_DOMAIN_URL = "wss://client-cpm.wfs.wallet.payments.example";

    public BuildConfig()
    {
    }
}
