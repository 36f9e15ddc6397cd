package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby;

/**
 * The activity component's name for ActivityInjector, which PaymentStandbyActivityBase casts to.
 */
@b5.e_2
public interface PaymentStandbyActivityInjector extends ActivityInjector {}
