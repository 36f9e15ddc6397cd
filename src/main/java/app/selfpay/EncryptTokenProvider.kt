package app.selfpay

/**
 * A self-pay reply that carries an encrypted token (UnstaffedTokenResponse's ENCRYPT_TOKEN).
 */
interface EncryptTokenProvider
