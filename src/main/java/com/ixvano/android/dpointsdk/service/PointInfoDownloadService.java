/*
 * Runs one point-information refresh per command as a chain of asynchronous tasks that share a
 * single CountDownLatch. The chain runs an auth check with the stored OTT token, then a point
 * download whose callback may fetch the card number online, then a contract download, and usually
 * ends in a broadcast on the pointInfoUpdate action. onHandleCommand blocks on the latch for at
 * most five seconds, and mRunning marks the service busy through isIdle. Tasks hold the service
 * through a WeakReference. mAuthResult is shared: its token feeds every auth check, and an OTT
 * result can replace it and restart the chain.
 */
package com.ixvano.android.dpointsdk.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import dpoint.sdk.internal.core.type.ApiResultCode;
import lib.points.sdk.core.code.CardKind;
import lib.points.sdk.core.code.ResultCode;
import dpoint.sdk.internal.core.manager.SdkContext;
import lib.points.sdk.core.error.ErrorInfo;
import dpoint.sdk.internal.core.member.MemberInfo;
import lib.points.sdk.core.service.BaseIntentService;
import lib.points.sdk.core.service.BroadcastSender;
import lib.points.sdk.core.task.ApiTask;
import lib.points.sdk.core.task.AuthApiTask;
import lib.points.sdk.core.task.CardNoApiTask;
import lib.points.sdk.core.task.OttResult;
import lib.points.sdk.core.task.OttTask;
import lib.points.sdk.core.task.PointDownloader;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * ポイント情報ダウンロードサービス.
 */
public class PointInfoDownloadService extends BaseIntentService {
	/** ログ用タグ */
	public static final String TAG = PointInfoDownloadService.class.getSimpleName();

	/**
	 * Replaced together with mPointCallback on each startPointDownload call; the callback carries
	 * the latch of the command that started the download.
	 */
	public PointDownloader mPointDownloader;
	public PointDownloadCallback mPointCallback;
	/** コマンド処理中か否か */
	public boolean mRunning = false;
	/**
	 * Starts as an empty OttResult. startAuthCheck takes its token from it, onCardLoaded checks
	 * isValid on it, and AuthCheckCallback swaps in a fetched result before rerunning the auth
	 * check.
	 */
	public OttResult mAuthResult = new OttResult();

	/**
	 * インテントからコマンドを取り出す.
	 *
	 * @param intent Intent
	 * @return コマンドBundle
	 */
	@Nullable
	@Override
	public Bundle extractCommand(@NonNull final Intent intent) {
		// Yields no command for any intent; onHandleCommand never reads its argument, so the
		// refresh is the same whatever the intent carries.
		return null;
	}

	/**
	 * コマンドを実行する.
	 *
	 * @param command コマンド
	 */
	@Override
	public void onHandleCommand(@Nullable final Bundle command) {
		SdkLog.start(TAG, TAG + ".onHandleCommand:");
		// Set before the first task starts so isIdle reports busy for the whole wait; the finally
		// clause clears it even when the wait is interrupted.
		mRunning = true;
		// A count of one: the first branch to call countDown releases the wait, and later
		// countDown calls on the same latch change nothing.
		final CountDownLatch latch = new CountDownLatch(1);
		startAuthCheck(latch);
		// The await result is ignored, so a timeout is handled like a finished chain; tasks still
		// running afterwards keep going on EXECUTOR and count down a latch nobody waits on.
		try {
			// 処理完了を最大5秒待つ
			latch.await(5000L, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			SdkLog.println(Log.WARN, TAG, "InterruptedException : " + e);
		} finally {
			mRunning = false;
		}
		SdkLog.end(TAG, TAG + ".onHandleCommand:");
	}

	/**
	 * OTT取得結果を処理する非同期処理.
	 */
	public static class AuthCheckCallback extends OttTask {
		/**
		 * No constructor is declared, so mServiceRef, mLatch and mUpdateKind are assigned by
		 * whoever creates the task; a null mServiceRef is handled like a released service.
		 */
		public WeakReference<PointInfoDownloadService> mServiceRef;
		public CountDownLatch mLatch;
		/**
		 * When non-null, holds an update kind already decided; an invalid OTT result then reports
		 * this kind instead of restarting the auth check.
		 */
		public ResultCode mUpdateKind;

		@Override
		public void onPostExecute(@Nullable final OttResult result) {
			super.onPostExecute(result);
			final PointInfoDownloadService service = mServiceRef != null ? mServiceRef.get() : null;
			// Returns without counting down, so onHandleCommand waits out its five-second timeout.
			if (service == null) {
				SdkLog.println(Log.WARN, TAG, "startAuthCheck:onPostExecute: service was removed");
				return;
			}
			// A null result releases the latch without any broadcast.
			if (result == null) {
				SdkLog.println(Log.WARN, TAG, "startAuthCheck:onPostExecute: service was removed");
				mLatch.countDown();
				return;
			}
			// Example: mUpdateKind CLUB_NUMBER_CHANGED with an invalid result skips resetState and
			// broadcasts CLUB_NUMBER_CHANGED, while any other kind is reset first. With
			// mUpdateKind null, an invalid result falls through to the restart below.
			if (mUpdateKind != null && !result.isValid()) {
				SdkLog.println(Log.WARN, TAG, "second ott retry failed");
				final ResultCode updateKind = mUpdateKind;
				if (updateKind != ResultCode.CLUB_NUMBER_CHANGED) {
					service.resetState();
				}
				service.broadcastUpdateAndCount(updateKind, mLatch);
				return;
			}

			// The new result is stored before startAuthCheck so its token is the one sent; the
			// same latch is passed on, so the restarted chain still runs under the original
			// five-second wait.
			finishDownload(service);
			service.mAuthResult = result;
			service.startAuthCheck(mLatch);
		}
	}

	/**
	 * CARD_NUMBER取得APIを発行する非同期処理.
	 */
	public static class CardNoDownloadTask extends CardNoApiTask {
		/**
		 * Set by onCardNumberReceived while the request runs, then read in onPostExecute to choose
		 * CARD_NUMBER_CHANGED over UPDATE_SUCCESS.
		 */
		public boolean mCardNumberChanged;
		public final CountDownLatch mLatch;
		public final WeakReference<PointInfoDownloadService> mServiceRef;

		/**
		 * コンストラクタ.
		 *
		 * @param context Context
		 * @param service PointInfoDownloadService
		 * @param latch   CountDownLatch
		 */
		public CardNoDownloadTask(@NonNull final Context context, @NonNull final PointInfoDownloadService service, @NonNull final CountDownLatch latch) {
			super(context);
			mLatch = latch;
			mServiceRef = new WeakReference<>(service);
		}

		@Override
		public void onPostExecute(final Void nothing) {
			super.onPostExecute(nothing);
			final PointInfoDownloadService service = mServiceRef != null ? mServiceRef.get() : null;
			// A released service returns without counting down, leaving the wait to time out.
			if (service == null) {
				SdkLog.println(Log.WARN, TAG, "startOnlineCardNoDownload:onPostExecute: service was removed");
				return;
			}
			SdkLog.println(Log.DEBUG, TAG, "startOnlineCardNoDownload:onPostExecute: mHttpResultCode = " + mHttpResultCode);
			// Only a 200 with a parsed API code goes on to the contract download; any other HTTP
			// result logs the error ids and releases the latch with no broadcast.
			if (mHttpResultCode == 200 && mApiResultCode != null) {
				SdkLog.println(Log.DEBUG, TAG, "startOnlineCardNoDownload:onPostExecute: mApiResultCode = " + mApiResultCode);
				ResultCode updateKind = ResultCode.UPDATE_SUCCESS;
				// No online card or a mixed number gives CHANGED_TO_REGISTERED, business premium
				// gives CHANGED_TO_BUSINESS, no member gives CHANGED_TO_NO_MEMBER, and OK gives
				// CARD_NUMBER_CHANGED when the flag is set or keeps UPDATE_SUCCESS.
				switch (mApiResultCode) {
				case ERR_NO_ONLINE_CARD:
				case ERR_MIXED_CARD_NUMBER:
					updateKind = ResultCode.CHANGED_TO_REGISTERED;
					break;
				case ERR_BUSINESS_PREMIUM:
				case ERR_NO_MEMBER:
					updateKind = mApiResultCode == ApiResultCode.ERR_BUSINESS_PREMIUM ? ResultCode.CHANGED_TO_BUSINESS : ResultCode.CHANGED_TO_NO_MEMBER;
					break;
				case API_RESULT_OK:
					SdkLog.println(Log.DEBUG, TAG, "startOnlineCardNoDownload:onPostExecute: mCardNumberChanged = " + mCardNumberChanged);
					if (mCardNumberChanged) {
						updateKind = ResultCode.CARD_NUMBER_CHANGED;
						break;
					}
					SdkLog.nothingToReport();
					break;
				// Any unlisted code ends the chain here without a broadcast.
				default:
					SdkLog.nothingToReport();
					mLatch.countDown();
					return;
				}
				service.downloadOrNotify(mLatch, updateKind);
			} else {
				SdkLog.println(Log.WARN, TAG, "errorMessageId:" + getErrorMessageId() + " dialogId:" + getDialogId());
				SdkLog.nothingToReport();
				mLatch.countDown();
			}
		}

		@Override
		public void onCardNumberReceived(final String apiCardNumber) {
			final String cardNumber = SdkContext.instance.getMemberInfo().getCardNumber();
			// A null or empty stored number never counts as a change; only a stored number that
			// differs from the API's sets the flag.
			if (!TextUtils.isEmpty(cardNumber) && !cardNumber.equals(apiCardNumber)) {
				SdkLog.println(Log.DEBUG, TAG, "CardNumber changed!");
				mCardNumberChanged = true;
			}
		}
	}

	/**
	 * コンストラクタ.
	 */
	public PointInfoDownloadService() {
		super(PointInfoDownloadService.class.getSimpleName());
	}

	public final void finishState() {
	}

	/**
	 * @return 常にfalse
	 */
	public final boolean resetAndCheck() {
		return false;
	}

	/**
	 * 指定サービスの {@link #resetAndCheck()} を呼ぶ.
	 *
	 * @param service PointInfoDownloadService
	 * @return 常にfalse
	 */
	public static boolean resetAndCheckFor(final PointInfoDownloadService service) {
		service.resetAndCheck();
		return false;
	}

	public final void resetState() {
	}

	/**
	 * ServiceOrderContractDownloadTask.
	 */
	public static class ContractDownloadTask extends ApiTask {
		public final WeakReference<PointInfoDownloadService> mServiceRef;
		public final CountDownLatch mLatch;
		public final ResultCode mUpdateKind;

		/**
		 * コンストラクタ.
		 *
		 * @param context    コンテキスト
		 * @param service    PointInfoDownloadService
		 * @param latch      カウントダウンラッチ
		 * @param list       リスト
		 * @param updateKind 結果
		 */
		public ContractDownloadTask(@NonNull final Context context, @NonNull final PointInfoDownloadService service, @NonNull final CountDownLatch latch, final List list, @NonNull final ResultCode updateKind) {
			// downloadOrNotify passes null for the list.
			super(context, list);
			mServiceRef = new WeakReference<>(service);
			mLatch = latch;
			mUpdateKind = updateKind;
		}

		@Override
		public void onPostExecute(final Void nothing) {
			super.onPostExecute(nothing);

			final PointInfoDownloadService service = mServiceRef != null ? mServiceRef.get() : null;

			// Unlike the other tasks, a released service or a missing response still counts the
			// latch down, so the waiting command is released at once rather than on timeout.
			if (service == null || getResponse() == null) {
				SdkLog.println(Log.WARN, TAG, "ServiceOrderContractDownloadTask:onPostExecute: service was removed");
				mLatch.countDown();
				return;
			}

			if (mHttpResultCode == 200 && mApiResultCode == ApiResultCode.API_RESULT_OK) {
				final boolean cardNoUpdated;
				// Registration completion is applied only when the member was not already
				// registered, and only that case broadcasts cardNoUpdated as true.
				if (!mAlreadyRegistered) {
					final MemberInfo memberInfo = SdkContext.instance.getMemberInfo();
					memberInfo.onRegistrationComplete();
					SdkLog.registrationComplete();
					cardNoUpdated = true;
				} else {
					cardNoUpdated = false;
				}
				notifyResult(service, cardNoUpdated);
			} else {
				SdkLog.println(Log.WARN, TAG, "ServiceOrderContractDownloadTask:onPostExecute: result NG");
				// A failed request still broadcasts the pending update kind, with cardNoUpdated
				// false.
				notifyResult(service, false);
			}

		}

		public final void notifyResult(@NonNull final PointInfoDownloadService service, final boolean cardNoUpdated) {
			final ResultCode updateKind = mUpdateKind;
			// State is cleared first only for the three membership-change kinds; other kinds such
			// as UPDATE_SUCCESS or CARD_NUMBER_CHANGED go straight to the broadcast.
			if (updateKind == ResultCode.CHANGED_TO_BUSINESS || updateKind == ResultCode.CHANGED_TO_NO_MEMBER || updateKind == ResultCode.CHANGED_TO_REGISTERED) {
				clearStateFor(service, mUpdateKind);
			}
			// notifyUpdate ends in broadcastUpdate, which counts the latch down after sending.
			notifyUpdate(service, mLatch, mUpdateKind, cardNoUpdated);
		}
	}

	/**
	 * 認証チェックの非同期処理.
	 */
	public static class AuthCheckTask extends AuthApiTask {
		public final CountDownLatch mLatch;
		/** PointInfoDownloadService. */
		@NonNull
		public final WeakReference<PointInfoDownloadService> mServiceRef;

		/**
		 * コンストラクタ.
		 *
		 * @param context Context
		 * @param token トークン値
		 * @param service PointInfoDownload
		 * @param latch CountDownLatch
		 */
		public AuthCheckTask(@NonNull final Context context, @NonNull final String token, @NonNull final PointInfoDownloadService service, @NonNull final CountDownLatch latch) {
			super(context, token);
			mLatch = latch;
			mServiceRef = new WeakReference<>(service);
		}

		@Override
		public void onPostExecute(final Void nothing) {
			super.onPostExecute(nothing);
			final PointInfoDownloadService instance = mServiceRef != null ? mServiceRef.get() : null;
			// A released service returns without counting down.
			if (instance == null) {
				SdkLog.println(Log.WARN, TAG, "startAuthCheck:onPostExecute: service was removed");
				return;
			}
			SdkLog.println(Log.DEBUG, TAG, "startAuthCheck:onPostExecute: mResult = " + mAuthenticated + " mHttpResultCode = " + mHttpResultCode);
			// An authenticated 200 continues to the point download on the same latch; a 200 that
			// fails authentication resets and broadcasts FAILED_AT_AUTH; any other HTTP code only
			// releases the latch.
			if (mHttpResultCode == 200) {
				if (mAuthenticated) {
					instance.startPointDownload(mLatch);
				} else {
					instance.resetAndCheck();
					instance.resetState();
					instance.broadcastUpdateAndCount(ResultCode.FAILED_AT_AUTH, mLatch);
				}
			} else {
				SdkLog.println(Log.WARN, TAG, "errorMessageId:" + getErrorMessageId() + " dialogId:" + getDialogId());
				mLatch.countDown();
			}

		}
	}

	/**
	 * PointDownloadCallback.
	 */
	public static class PointDownloadCallback implements PointDownloader.Callback {

		/** CountDownLatch. */
		@NonNull
		public final CountDownLatch mLatch;
		/** PointInfoDownloadService. */
		@NonNull
		public final PointInfoDownloadService mService;

		/**
		 * コンストラクタ.
		 * @param latch CountDownLatch
		 * @param service PointInfoDownloadService
		 */
		public PointDownloadCallback(@NonNull final CountDownLatch latch, @NonNull final PointInfoDownloadService service) {
			mLatch = latch;
			mService = service;
		}

		@Override public void onRegisterResult(final boolean registered) {
			// Example: registered true maps to CHANGED_TO_NO_MEMBER and false to
			// CHANGED_TO_BUSINESS; either goes through downloadOrNotify, so the contract download
			// decides cardNoUpdated.
			final ResultCode updateKind = registered ? ResultCode.CHANGED_TO_NO_MEMBER : ResultCode.CHANGED_TO_BUSINESS;
			resetAndCheckFor(mService);
			mService.resetState();
			mService.downloadOrNotify(mLatch, updateKind);
		}

		@Override public void onCardLoaded(final boolean cardNumberChanged, final boolean netCardNumberChanged) {
			final MemberInfo memberInfo = SdkContext.instance.getMemberInfo();
			// Membership is cleared before refreshCardState and handleDownloadResult run, so both
			// see the state after the card change.
			if (cardNumberChanged) {
				resetAndCheckFor(mService);
				memberInfo.clearMembership();
			}
			// The card state is refreshed only when the stored OTT result is valid, which the
			// initial empty OttResult may not be.
			if (mService.mAuthResult.isValid()) {
				memberInfo.refreshCardState();
			}
			mService.handleDownloadResult(cardNumberChanged, netCardNumberChanged, mLatch);
		}

		@Override public boolean isRetryable() {
			return true;
		}

		@Override public void onError(@NonNull final ErrorInfo errorInfo, final boolean canRetry) {
			// The error details and canRetry go unused; state is cleared and the latch released
			// without any broadcast.
			final ResultCode resultCode = ResultCode.fromError();
			clearStateFor(mService, resultCode);
			mLatch.countDown();
		}
	}


	/**
	 * 認証チェックを開始する.
	 *
	 * @param latch CountDownLatch
	 */
	public final void startAuthCheck(final CountDownLatch latch) {
		// The token is read from mAuthResult at call time, so a call made after AuthCheckCallback
		// stores a new result sends the new token.
		final AuthCheckTask pointInfoAuthChecker = new AuthCheckTask(getApplicationContext(), mAuthResult.getToken(getApplicationContext()), this, latch);
		pointInfoAuthChecker.executeOnExecutor(EXECUTOR);
	}

	/**
	 * ポイントダウンロード処理.
	 *
	 * @param latch CountDownLatch
	 */
	public final void startPointDownload(@NonNull final CountDownLatch latch) {
		SdkLog.start(TAG, "startPointDownload:");
		mPointCallback = new PointDownloadCallback(latch, this);
		// The downloader gets this service, the callback, the auth-check flag and the shared
		// EXECUTOR; a new pair is built on every call.
		mPointDownloader = new PointDownloader(this, mPointCallback, isAuthCheckRequired(), EXECUTOR);
		mPointDownloader.start();
		SdkLog.end(TAG, "startPointDownload:");
	}

	/**
	 * 認証チェックが必要か否か.
	 */
	public boolean isAuthCheckRequired() {
		// Returning true makes downloadOrNotify take the contract download branch and passes true
		// to PointDownloader.
		return true;
	}

	/**
	 * ダウンロードの結果を処理する.
	 *
	 * @param cardNumberChanged CARD_NUMBER変更の有無
	 * @param netCardNumberChanged CARD_NUMBER変更の有無
	 * @param latch ラッチ
	 */
	public void handleDownloadResult(final boolean cardNumberChanged, final boolean netCardNumberChanged, @NonNull final CountDownLatch latch) {
		ResultCode resultCode;
		// Example: cardNumberChanged true with a registered card kind reports CLUB_NUMBER_CHANGED
		// through the contract download; false reports UPDATE_SUCCESS.
		if (cardNumberChanged) {
			resultCode = ResultCode.CLUB_NUMBER_CHANGED;
		} else {
			resultCode = ResultCode.UPDATE_SUCCESS;
		}
		clearState();
		// The online card number fetch runs only when no net number change was reported and the
		// stored kind equals NON_REGISTERED's code; netCardNumberChanged true skips it whatever
		// the kind, and the fetch picks its own update kind, so resultCode is unused on that path.
		if (!netCardNumberChanged && CardKind.NON_REGISTERED.getCode().equals(SdkContext.instance.getMemberInfo().getCardNoKind())) {
			SdkLog.println(Log.DEBUG, TAG, "getCardNoKind is NON_REGISTERED");
			SdkLog.start(TAG, "startOnlineCardNoDownload");
			final CardNoDownloadTask cardNoDownloader = new CardNoDownloadTask(getApplicationContext(), this, latch);
			cardNoDownloader.executeOnExecutor(EXECUTOR);
			SdkLog.end(TAG, "startOnlineCardNoDownload");
		} else {
			SdkLog.println(Log.DEBUG, TAG, "getCardNoKind is REGISTERED");
			// The kind reported here is the one chosen from cardNumberChanged above.
			downloadOrNotify(latch, resultCode);
		}
	}

	/**
	 * 状態保持をクリアし、このクラスのブロードキャストを発行する.
	 * @param updateKind 結果コード
	 * @param latch ラッチ。必要なければ null を渡してください。
	 */
	public void broadcastUpdateAndCount(@NonNull final ResultCode updateKind, @Nullable final CountDownLatch latch) {
		// Clears state before broadcasting and always sends cardNoUpdated false; the latch is
		// optional, so callers without one may pass null.
		clearState();
		SdkLog.result(updateKind);
		new BroadcastSender("com.ixvano.android.dpointsdk.action.pointInfoUpdate").send(updateKind.getCode(), false);
		if (latch != null) {
			latch.countDown();
		}
	}

	/**
	 * ブロードキャストを発行する.
	 *
	 * @param latch      CountDownLatch
	 * @param updateKind 結果
	 * @param cardNoUpdated  カード番号更新の有無
	 */
	public final void broadcastUpdate(@Nullable final CountDownLatch latch, @NonNull final ResultCode updateKind, final boolean cardNoUpdated) {
		// Unlike broadcastUpdateAndCount, leaves state untouched and forwards the caller's
		// cardNoUpdated flag.
		SdkLog.result(updateKind);
		new BroadcastSender("com.ixvano.android.dpointsdk.action.pointInfoUpdate").send(updateKind.getCode(), cardNoUpdated);
		if (latch != null) {
			latch.countDown();
		}
	}

	/**
	 * ダウンロード、あるいは本サービスを必要としない場合の通知をする.
	 *
	 * @param latch      CountDownLatch
	 * @param updateKind 結果
	 */
	public final void downloadOrNotify(@NonNull final CountDownLatch latch, @NonNull final ResultCode updateKind) {
		// With isAuthCheckRequired returning true in this class, the contract download branch
		// runs, and its task sends the broadcast and counts down.
		if (!isAuthCheckRequired()) {
			broadcastUpdateAndCount(updateKind, latch);
		} else {
			SdkLog.println(Log.DEBUG, TAG, "startContractInfoDownload");
			final ContractDownloadTask contractDownloader = new ContractDownloadTask(getApplicationContext(), this, latch, null, updateKind);
			contractDownloader.executeOnExecutor(EXECUTOR);
		}
	}

	/**
	 * コマンド処理中でないか否か.
	 * @return コマンド処理中でなければ true
	 */
	@Override
	public boolean isIdle() {
		// Reflects mRunning, which is true only from the start of onHandleCommand until its wait
		// ends.
		return !mRunning;
	}

	/**
	 * ダウンロード終了処理.
	 *
	 * @param service PointInfoDownload
	 */
	public static void finishDownload(@NonNull final PointInfoDownloadService service) {
		// Static entry point so the nested static tasks can reach finishState on the service they
		// hold.
		service.finishState();
	}

	/**
	 * 指定サービスの状態保持をクリアする.
	 *
	 * @param service PointInfoDownload
	 * @param updateKind 結果
	 */
	public static void clearStateFor(@NonNull final PointInfoDownloadService service, @NonNull final ResultCode updateKind) {
		// updateKind is not read; the call only delegates to clearState on the given service.
		service.clearState();
	}

	/**
	 * 状態保持のクリア処理.
	 * @see #clearStateFor(PointInfoDownloadService, ResultCode)
	 */
	public final void clearState() {
	}

	/**
	 * 各種アップデート通知処理.
	 *
	 * @param service PointInfoDownload
	 * @param latch CountDownLatch
	 * @param updateKind resultCode
	 * @param cardNoUpdated カードナンバーの有無
	 */
	public static void notifyUpdate(@NonNull final PointInfoDownloadService service, @NonNull final CountDownLatch latch, @NonNull final ResultCode updateKind, final boolean cardNoUpdated) {
		// Delegates to broadcastUpdate, which sends the broadcast with cardNoUpdated and counts
		// the latch down.
		service.broadcastUpdate(latch, updateKind, cardNoUpdated);
	}
}
