package lib.sdk.internal.core.result;

/** How the SDK's start-up (InitializeService) ended, as its "INITIALIZE_FINISHED" broadcast carries it. */
public enum ResultCode {
    NORMAL(0),
    ERROR_PARAM_INVALID(1),
    ERROR_FIRST_AND_NO_NETWORK(2),
    ERROR_LOCAL_FILE_ERROR(3),
    ERROR_COMMON_FILE_ERROR(4),
    ERROR_TIMEOUT_OF_WORKER_THREAD(5),
    ERROR_STORE_NOT_AVAILABLE(6);

    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
