package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby;

/**
 * The activity component's name for ActivityInjector, which PaymentStandbyActivityBase casts to.
 */
@dagger.hilt.internal.GeneratedEntryPoint
public interface PaymentStandbyActivityInjector extends ActivityInjector {}
