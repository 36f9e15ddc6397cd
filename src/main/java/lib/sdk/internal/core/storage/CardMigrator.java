package lib.sdk.internal.core.storage;

import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;

import java.util.List;

import dpoint.sdk.internal.core.manager.SdkContext;

/** Takes over the host app's card design into the SDK: the design must be among those the config offers. */
public class CardMigrator {
    private final MemberInfo memberInfo;

    public CardMigrator(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    /** Makes the design the chosen card; true when it was offered and chosen. */
    public boolean migrate(String cardId) {
        final List<CardDesignPreferenceData> designs = memberInfo.getCardDesignList();
        if (designs == null || SdkContext.instance == null) {
            return false;
        }
        for (CardDesignPreferenceData design : designs) {
            if (cardId.equals(design.getId())) {
                SdkContext.instance.setCardId(cardId);
                return true;
            }
        }
        return false;
    }
}
