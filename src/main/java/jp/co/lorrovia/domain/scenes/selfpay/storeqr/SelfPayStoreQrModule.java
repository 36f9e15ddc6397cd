package jp.co.lorrovia.domain.scenes.selfpay.storeqr;

import dagger.hilt.e_2;

import p4.h_2;

@z4.a_2
public final class SelfPayStoreQrModule {
    @h_2
    @e_2
    public abstract static class BindingModule {
    }

    @h_2
    @e_2
    public static final class ComponentBuilder {
    }
}
