/*
 * Plays an animated GIF through android.graphics.Movie, using either a bundled raw resource or one
 * loaded in the background by GifLoadTask. setGifSource (or loadFromSettings, which reads the
 * source from settings) records the wanted source. It then either decodes the bundled animation at
 * once or starts a load whose listener installs the movie only if the source still matches. onDraw
 * picks the frame from uptime elapsed since startTime, draws it scaled and clipped to rounded
 * corners, and invalidates again while not paused, so the animation runs as a self-sustaining
 * redraw loop. reset restarts that loop from frame 0, and cancelDrawAfterDelay arms a flag that
 * makes onDraw stop drawing until reset clears it.
 */
package com.ixvano.android.dpointsdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import lib.sdk.core.base.R;
import dpoint.sdk.internal.core.manager.SdkContext;
import lib.sdk.core.base.gif.GifLoadTask;
import lib.sdk.core.base.settings.SettingsReader;

/**
 * Gif 画像を表示する View
 */
public class GifMovieView extends View {
    public static final String TAG = GifMovieView.class.getSimpleName();

    /**
     * Current decoded animation; onDraw draws nothing while it is null, for example after a
     * pending load was cancelled.
     */
    public Movie movie;
    /**
     * Uptime in milliseconds at which the current play began; 0 means the next onDraw takes its
     * own time as the start.
     */
    public long startTime;
    public int currentTime;
    /**
     * Most recent remote load, kept so that a later setGifSource can cancel it.
     */
    public GifLoadTask gifLoadTask;
    /**
     * Source the view currently wants; loadListener drops results for any other source.
     */
    public String source;
    public boolean paused;
    /**
     * The runnable and the handler it was posted to by cancelDrawAfterDelay; both are cleared
     * together so the callback can still be removed.
     */
    public Runnable cancelDrawRunnable;
    public Handler handler;
    /**
     * When true, onDraw returns without drawing; only reset sets it back to false.
     */
    public boolean drawCanceled;
    /**
     * Read from a dimension resource on each setGifSource; it stays 0, giving square corners,
     * until then.
     */
    public float cornerRadius;
    public boolean upperRightRound;
    /**
     * When false, an empty source is ignored and a failed load leaves the view as it is.
     */
    public boolean showDefaultIfFailed;

    public GifMovieView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * With attributes, showDefaultIfFailed defaults to true; a view built in code keeps the field
     * default of false, so it ignores empty sources and failed loads.
     */
    public final void initAttributes(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs != null && context != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.GifMovieView, defStyleAttr, 0);
            upperRightRound = typedArray.getBoolean(R.styleable.GifMovieView_isUpperRightRound, false);
            showDefaultIfFailed = typedArray.getBoolean(R.styleable.GifMovieView_showDefaultIfFailed, true);
            typedArray.recycle();
        } else {
            upperRightRound = false;
        }
    }

    /**
     * Gif の読み込み結果
     */
    public final GifLoadTask.LoadListener loadListener = new GifLoadTask.LoadListener() {
        @Override
        public void onLoaded(@Nullable Movie movie, @NonNull String source) {
            if (!TextUtils.equals(source, GifMovieView.this.source)) {
                // 現在の読み込み元と異なる Gif の結果は無視する
                return;
            }
            // A failed load falls back to the bundled animation only when showDefaultIfFailed is
            // set; otherwise it returns before the relayout and restart.
            if (movie == null) {
                if (showDefaultIfFailed) {
                    showDefaultMovie();
                } else {
                    return;
                }
            } else {
                GifMovieView.this.movie = movie;
            }
            // Relayout because the new movie may have other dimensions, then reset restarts timing
            // at frame 0 and kicks off the draw loop.
            requestLayout();
            reset();
        }
    };

    /**
     * 設定値から画像を読み込む
     */
    public void loadFromSettings() {
        // Always starts in the playing state.
        String gifSource = new SettingsReader(SdkContext.instance.getContext()).getGifSource();
        setGifSource(gifSource, true);
    }

    /**
     * 再生状態をリセットする
     */
    public void reset() {
        // Removes any pending draw cancel so it cannot fire after the restart.
        if (handler != null && cancelDrawRunnable != null) {
            handler.removeCallbacks(cancelDrawRunnable);
        }
        handler = null;
        cancelDrawRunnable = null;
        drawCanceled = false;
        startTime = 0;
        // postInvalidateOnAnimation exists only from API 16; older versions fall back to
        // invalidate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        } else {
            invalidate();
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        SdkLog.println(Log.DEBUG, TAG, "onDetachedFromWindow");

        // Drops the pending cancel so the handler keeps no callback for a detached view;
        // drawCanceled and the playback fields are left as they are.
        if (handler != null && cancelDrawRunnable != null) {
            handler.removeCallbacks(cancelDrawRunnable);
        }
        handler = null;
        cancelDrawRunnable = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawCanceled) {
            return;
        }
        if (movie == null) {
            return;
        }

        if (!paused) {
            // 再生中は経過時間から再生位置を求める
            int duration = movie.duration();
            // A zero duration is replaced by 1000 ms so that the modulo below has a nonzero
            // divisor.
            if (duration == 0) {
                duration = 1000;
            }
            long now = SystemClock.uptimeMillis();
            if (startTime == 0) {
                startTime = now;
            }
            // Elapsed time wraps by duration: startTime 10000, now 12500 and duration 1000 give
            // 2500 % 1000 = 500 ms into the loop.
            currentTime = (int) (((double) (now - startTime) * 1) % duration);
        } else {
            // 停止中は先頭を表示する
            currentTime = 0;
        }
        movie.setTime(currentTime);

        // スケーリング
        float movieWidth = movie.width();
        float movieHeight = movie.height();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // A uniform scale that fits the whole movie inside the view: a 100x50 movie in a 300x300
        // view gives min(6, 3) = 3.
        float scale = Math.min(viewHeight / movieHeight, viewWidth / movieWidth);
        canvas.save();
        canvas.scale(scale, scale);
        // Offsets in unscaled units that push the movie to the right and bottom edges: in that
        // example startX = 300/3 - 100 = 0 and startY = 300/3 - 50 = 50.
        float startX = viewWidth / scale - movie.width();
        float startY = viewHeight / scale - movie.height();

        // ビットマップのフィルタリングを有効にする
        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        // コーナーラウンド
        float r = cornerRadius;
        float scaleX = movie.width();
        float scaleY = movie.height();
        // The radius is given in scaled canvas units: for the 100x50 movie in 300x300 it is r *
        // min(50/300, 100/300) = r/6, which the scale of 3 draws as r/2 pixels.
        float radius = r * Math.min(scaleY / viewHeight, scaleX / viewWidth);
        float[] corners;
        if (upperRightRound) {
            // 右上と右下を角丸
            // TopLeft, TopRight, BottomRight, BottomLeft の順
            corners = new float[] {
                    0, 0, radius, radius, radius, radius, 0, 0
            };
        } else {
            // 右下のみ角丸
            corners = new float[] {
                    0, 0, 0, 0, radius, radius, 0, 0
            };
        }
        Path clipPath = new Path();
        RectF rectF = new RectF(startX, startY, startX + movie.width(), startY + movie.height());
        clipPath.addRoundRect(rectF, corners, Path.Direction.CW);
        // Clips to a rounded rectangle around the drawn movie; the save and restore around it keep
        // the scale and clip from leaking into later drawing.
        canvas.clipPath(clipPath);

        movie.draw(canvas, startX, startY, paint);
        canvas.restore();

        // Invalidating from onDraw keeps the loop going; once paused, the frame 0 just drawn stays
        // until something else invalidates.
        if (!paused) {
            // 次の再描画をスケジュールする
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    /**
     * Gif を読み込んで表示する
     *
     * @param source  Gif の読み込み元。空または "standard.gif" の場合は標準の Gif を表示する
     * @param playing 再生中の状態であることを設定する
     */
    public void setGifSource(@Nullable String source, boolean playing) {
        // With the default disabled, an empty source is ignored entirely, keeping the previous
        // source, movie and play state.
        if (TextUtils.isEmpty(source) && !showDefaultIfFailed) {
            return;
        }

        // 再生/停止
        paused = !playing;

        this.source = source;
        if (TextUtils.isEmpty(source) || TextUtils.equals("standard.gif", source)) {
            // 標準のアニメーションを表示
            movie = decodeStandardMovie();
            setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            requestLayout();
        } else {
            if (gifLoadTask != null) {
                // 先に読み込み中のタスクがある場合はキャンセルする
                gifLoadTask.cancel(false);
                // Clearing movie blanks the view until the new load reports back.
                movie = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    postInvalidateOnAnimation();
                } else {
                    invalidate();
                }
            }
            gifLoadTask = new GifLoadTask(source, loadListener);
            // The shared thread pool lets several views load in parallel instead of queueing on
            // the serial executor.
            gifLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        cornerRadius = getResources().getDimension(R.dimen.card_corner_width);
    }

    /**
     * Replaces the movie without relayout or restart; loadListener does both right after calling
     * this.
     */
    public final void showDefaultMovie() {
        movie = decodeStandardMovie();
    }

    /**
     * The stream is closed in finally even when decoding throws, and a close failure does not
     * change the result.
     */
    private Movie decodeStandardMovie() {
        InputStream stream = getResources().openRawResource(R.raw.standard);
        try {
            return Movie.decodeStream(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                // 無視する
            }
        }
    }

    /**
     * 再生/停止
     *
     * @param isPlaying true：再生
     */
    public void setPlaying(boolean isPlaying) {
        // Acts only on a real change of state: playing again restarts at frame 0 through reset,
        // while pausing lets the next onDraw draw frame 0 and stop scheduling.
        boolean currentPaused = paused;
        paused = !isPlaying;
        if (paused == currentPaused) {
            return;
        }

        if (isPlaying) {
            // 再生状態に変わった場合、再描画を開始する
            reset();
        }
    }

    /**
     * 100ms 後に以降の描画を止める
     */
    public void cancelDrawAfterDelay() {
        // Replaces any earlier pending cancel so that only the newest 100 ms delay counts.
        if (handler != null && cancelDrawRunnable != null) {
            handler.removeCallbacks(cancelDrawRunnable);
        }
        cancelDrawRunnable = new Runnable() {
            @Override
            public void run() {
                drawCanceled = true;
                SdkLog.println(Log.DEBUG, TAG, "next onDraw cancel");
            }
        };
        // The handler is bound to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        handler = new Handler();
        handler.postDelayed(cancelDrawRunnable, 100);
    }
}
