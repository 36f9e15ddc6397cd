package lib.sdk.internal.core.crypto;

/** The kept card's hash, the digest algorithm it was made with and the card id; LATEST is the algorithm hashes are kept in now. */
public class CardCryptoState {
    public static final String LATEST = "SHA-256";

    private final String cardHash;
    private final String algorithm;
    private final String cardId;

    public CardCryptoState(String cardHash, String algorithm, String cardId) {
        this.cardHash = cardHash;
        this.algorithm = algorithm;
        this.cardId = cardId;
    }

    /** True when no card is kept or its hash is already in the latest algorithm. */
    public boolean isLatest() {
        return cardHash == null || LATEST.equals(algorithm);
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getCardHash() {
        return cardHash;
    }

    public String getCardId() {
        return cardId;
    }
}
