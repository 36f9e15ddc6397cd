package jp.co.lorrovia.presentation.scenes.barcode;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.HashMap;

import jp.co.lorrovia.presentation.scenes.BaseSceneFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * バーコードスキャン機能を実行するフラグメントのベースクラスです
 */
@Metadata(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0010\u0011\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0015\n\u0002\b\u0005\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0003\u001a\u00020\u00042\b\u0010\u0017\u001a\u0004\u0018\u00010\u0018H\u0004J\b\u0010\u0019\u001a\u00020\u0016H\u0016J\b\u0010\u001a\u001a\u00020\u0016H\u0016J+\u0010\u001b\u001a\u00020\u00162\u0006\u0010\u001c\u001a\u00020\u001d2\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020 0\u001f2\u0006\u0010!\u001a\u00020\"H\u0016\u00a2\u0006\u0002\u0010#J\b\u0010$\u001a\u00020\u0016H\u0016J\u0010\u0010%\u001a\u00020\u00162\u0006\u0010&\u001a\u00020\u0018H\u0016R\u001a\u0010\u0003\u001a\u00020\u0004X\u0084.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001b\u0010\t\u001a\u00020\n8DX\u0084\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\fR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014\u00a8\u0006'", d2 = {"Ljp/co/lorrovia/presentation/scenes/barcode/BarcodeFragmentBase;", "Ljp/co/lorrovia/presentation/scenes/FragmentBase;", "()V", "barcodeView", "Lcom/journeyapps/barcodescanner/DecoratedBarcodeView;", "getBarcodeView", "()Lcom/journeyapps/barcodescanner/DecoratedBarcodeView;", "setBarcodeView", "(Lcom/journeyapps/barcodescanner/DecoratedBarcodeView;)V", "barcodeViewModel", "Ljp/co/lorrovia/presentation/scenes/barcode/BarcodeViewModel;", "getBarcodeViewModel", "()Ljp/co/lorrovia/presentation/scenes/barcode/BarcodeViewModel;", "barcodeViewModel$delegate", "Lkotlin/Lazy;", "capture", "Lcom/journeyapps/barcodescanner/CaptureManager;", "getCapture", "()Lcom/journeyapps/barcodescanner/CaptureManager;", "setCapture", "(Lcom/journeyapps/barcodescanner/CaptureManager;)V", "initBarcodeView", "", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "onPause", "onRequestPermissionsResult", "requestCode", "", "permissions", "", "", "grantResults", "", "(I[Ljava/lang/String;[I)V", "onResume", "onSaveInstanceState", "outState", "app_prdRelease"}, mv = {1, 1, 16})
public abstract class BarcodeFragmentBase extends BaseSceneFragment {
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(BarcodeFragmentBase.class), "barcodeViewModel",
            "getBarcodeViewModel()Ljp/co/lorrovia/presentation/scenes/barcode/BarcodeViewModel;"))};
    public java.util.HashMap _$_findViewCache;
    @org.jetbrains.annotations.NotNull()
    public final kotlin.Lazy barcodeViewModel$delegate;
    
    /**
     * バーコードスキャン機能を提供するビュー
     */
    @org.jetbrains.annotations.NotNull()
    public com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;
    
    /**
     * [barcodeView]の画面ライフサイクルを制御するためのインスタンス
     */
    @org.jetbrains.annotations.Nullable()
    public com.journeyapps.barcodescanner.CaptureManager capture;
    
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }
    
    /**
     * [barcodeView]の各種処理を初期化します
     */
    public final void initBarcodeView(@org.jetbrains.annotations.NotNull()
    com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        this.barcodeView = barcodeView;
        CaptureManager captureManager = new CaptureManager(requireActivity(), barcodeView);
        Activity activity = requireActivity();
        captureManager.initializeFromIntent(activity.getIntent(), savedInstanceState);
        capture = captureManager;
        barcodeView.setStatusText("");
        barcodeView.setOnKeyListener(new BarcodeKeyListener(barcodeView));
        getBarcodeViewModel().attachBarcodeView(barcodeView);
    }
    
    @java.lang.Override()
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.NotNull()
    java.lang.String[] permissions, @org.jetbrains.annotations.NotNull()
    int[] grantResults) {
        CaptureManager captureManager = capture;
        if (captureManager != null) {
            captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        CaptureManager captureManager = capture;
        if (captureManager != null) {
            captureManager.onResume();
        }
    }
    
    @java.lang.Override()
    public void onPause() {
        super.onPause();
        CaptureManager captureManager = capture;
        if (captureManager != null) {
            captureManager.onPause();
        }
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        CaptureManager captureManager = capture;
        if (captureManager != null) {
            captureManager.onDestroy();
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
    
    @java.lang.Override()
    public void onSaveInstanceState(@org.jetbrains.annotations.NotNull()
    android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        CaptureManager captureManager = capture;
        if (captureManager != null) {
            captureManager.onSaveInstanceState(outState);
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView getBarcodeView() {
        return barcodeView;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final jp.co.lorrovia.presentation.scenes.barcode.BarcodeViewModel getBarcodeViewModel() {
        Lazy lazy = this.barcodeViewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (BarcodeViewModel) lazy.getValue();
    }
    
    public BarcodeFragmentBase() {
        super();
        barcodeViewModel$delegate = LazyKt.lazy(new Function0<BarcodeViewModel>() {
            @Override
            @org.jetbrains.annotations.NotNull()
            public BarcodeViewModel invoke() {
                return new ViewModelProvider(BarcodeFragmentBase.this.requireActivity()).get(BarcodeViewModel.class);
            }
        });
    }
}
