package jp.co.lorrovia.domain.scenes.selfpay.storeqr;

import dagger.hilt.e_2;

import dagger.Module;

@z4.a_2
public final class SelfPayStoreQrModule {
    @Module
    @e_2
    public abstract static class BindingModule {
    }

    @Module
    @e_2
    public static final class ComponentBuilder {
    }
}
