/*
 * Maps a LOLaException to one of the ErrorCodes entries and turns an entry into an AuIdLoginError.
 * Each entry holds an app id, a numeric result code, a message format and a salt. mapException
 * picks the entry by exception type and the codes the exception carries; buildResult then derives
 * a message code from the entry's fields, builds the message, and uses the entry's code as the
 * error's code.
 */
package lola;

import androidx.annotation.NonNull;

import com.lanretix.android.lola.secure.exception.LOLaException;
import com.lanretix.android.lola.secure.exception.NoTokenException;
import com.lanretix.android.lola.secure.exception.RequestException;
import com.lanretix.android.lola.secure.exception.SecureStorageException;
import com.lanretix.android.lola.secure.exception.ServerException;
import com.lanretix.android.lola.secure.exception.UnexpectedException;
import com.lanretix.android.lola.secure.exception.UnexpectedServerException;

import login.AuIdLogin.AuIdLoginError;
import util.StringUtils;

public class LolaErrorMapper {
    public final String appId;
    public final int code;
    public final String messageFormat;
    public final String salt;

    public LolaErrorMapper(String appId, int code, String format, String salt) {
        this.appId = appId;
        this.code = code;
        this.messageFormat = format;
        this.salt = salt;
    }

    /**
     * Type checks run in order and the first match wins. A RequestException always gives
     * REQUEST_ERROR, and any subtype not handled below ends at UNEXPECTED_SERVER_ERROR.
     */
    public static LolaErrorMapper mapException(@NonNull LOLaException lOLaException, @NonNull String detailCode) {
        LolaErrorMapper lolaErrorMapper;
        LolaErrorMapper serverError = ErrorCodes.SERVER_ERROR;
        LolaErrorMapper unexpectedServerError = ErrorCodes.UNEXPECTED_SERVER_ERROR;
        if (lOLaException instanceof RequestException) {
            return ErrorCodes.REQUEST_ERROR;
        }
        if (lOLaException instanceof ServerException) {
            String errorCode = ((ServerException) lOLaException).getErrorCode();
            int code = -1;
            // A switch on a String throws NullPointerException if getErrorCode returns null; an
            // unknown code leaves code at -1.
            switch (errorCode) {
                case "HNY30001":
                    code = 0;
                    break;
                case "HNY41003":
                    code = 1;
                    break;
                case "HNY41004":
                    code = 2;
                    break;
                case "HNY50003":
                    code = 3;
                    break;
            }
            LolaErrorMapper clientError = ErrorCodes.SERVER_CLIENT_ERROR;
            // Code 0 is a client error only when detailCode is "05" or "04"; otherwise it, like
            // -1, breaks out and returns SERVER_ERROR. For example "HNY30001" with "01" gives
            // SERVER_ERROR, and with "04" gives SERVER_CLIENT_ERROR.
            switch (code) {
                case 0:
                    if (detailCode.equals("05") || detailCode.equals("04")) {
                        return clientError;
                    }
                    break;
                case 1:
                    return clientError;
                case 2:
                    return clientError;
                case 3:
                    return ErrorCodes.SERVER_INTERNAL_ERROR;
            }
        } else {
            if (lOLaException instanceof UnexpectedServerException) {
                int statusCode = ((UnexpectedServerException) lOLaException).getStatusCode();
                // Statuses 1 to 4 each have their own entry; any other status falls through to
                // UNEXPECTED_SERVER_ERROR.
                if (statusCode == 1) {
                    return ErrorCodes.UNEXPECTED_SERVER_STATUS_1;
                }
                if (statusCode == 2) {
                    return ErrorCodes.UNEXPECTED_SERVER_STATUS_2;
                }
                if (statusCode == 3) {
                    return ErrorCodes.UNEXPECTED_SERVER_STATUS_3;
                }
                if (statusCode == 4) {
                    return ErrorCodes.UNEXPECTED_SERVER_STATUS_4;
                }
            } else if (lOLaException instanceof SecureStorageException) {
                int storageErrorCode = ((SecureStorageException) lOLaException).getErrorCode();
                // Codes 1 to 5 map one to one, and every other code returns the general
                // SECURE_STORAGE_ERROR, so this branch always returns.
                if (storageErrorCode == 1) {
                    return ErrorCodes.SECURE_STORAGE_ERROR_1;
                } else if (storageErrorCode == 2) {
                    return ErrorCodes.SECURE_STORAGE_ERROR_2;
                } else {
                    if (storageErrorCode == 3) {
                        return ErrorCodes.SECURE_STORAGE_ERROR_3;
                    }
                    if (storageErrorCode == 4) {
                        return ErrorCodes.SECURE_STORAGE_ERROR_4;
                    }
                    if (storageErrorCode == 5) {
                        return ErrorCodes.SECURE_STORAGE_ERROR_5;
                    }
                    return ErrorCodes.SECURE_STORAGE_ERROR;
                }
            } else if (lOLaException instanceof NoTokenException) {
                return ErrorCodes.NO_TOKEN;
            } else {
                if (lOLaException instanceof UnexpectedException) {
                    UnexpectedException unexpectedException = (UnexpectedException) lOLaException;
                    int unexpectedCode = unexpectedException.getCode();
                    int unexpectedDetailCode = unexpectedException.getDetailCode();
                    // Code 3 gives UNEXPECTED_CODE_3 whatever the detail, code 2 splits on detail
                    // code 1, and any other code gives UNEXPECTED_ERROR; for example code 2 with
                    // detail 7 gives UNEXPECTED_CODE_2.
                    if (unexpectedCode != 2) {
                        return unexpectedCode != 3 ? ErrorCodes.UNEXPECTED_ERROR : ErrorCodes.UNEXPECTED_CODE_3;
                    } else if (unexpectedDetailCode != 1) {
                        return ErrorCodes.UNEXPECTED_CODE_2;
                    } else {
                        return ErrorCodes.UNEXPECTED_CODE_2_DETAIL_1;
                    }
                }
            }
            lolaErrorMapper = unexpectedServerError;
            return lolaErrorMapper;
        }
        return serverError;
    }

    /**
     * The message code is computed from the entry's code, str, app id and salt on every call but
     * is used only when detail is empty. Otherwise the format text is inserted as a plain argument
     * with detail in parentheses, so "Sign-in failed" and "E12" give "Sign-in failed(E12)".
     */
    public final AuIdLoginError buildResult(String str, String detail) {
        String appIdValue = this.appId;
        int resultCode = this.code;
        String errorCode = LolaMessages.buildMessageCode(resultCode, str, appIdValue, this.salt);
        boolean hasDetail = StringUtils.isNotEmpty(detail);
        String message;
        if (hasDetail) {
            message = String.format("%s(%s)", this.messageFormat, detail);
        } else {
            message = LolaMessages.formatMessage(this.messageFormat, errorCode);
        }
        return new AuIdLoginError(resultCode, message);
    }

    /**
     * The result of this entry for the given call detail code, with no extra detail.
     */
    public final AuIdLoginError create(String detailCode) {
        return buildResult(detailCode, null);
    }
}
