/*
 * Keeps the SDK's start-up state in the shared PreferenceStorage file as JSON strings and flags.
 * Each downloaded config is first stored under a saved_ key, chosen as common or local by whether
 * it has a store id. applyStoreData later moves saved configs to applied_ keys and rebuilds the
 * card design list from the applied ones. Downloaded image paths are carried over from the
 * previous list. The card hash, its algorithm and card id are written and removed together.
 */
package lib.sdk.internal.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvano.android.dpointsdk.datamodel.BaseCardDesignData;
import com.ixvano.android.dpointsdk.datamodel.CardDesignGroupData;
import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;
import com.ixvano.android.dpointsdk.datamodel.StoreData;

import java.util.ArrayList;
import java.util.List;

import lib.sdk.internal.core.crypto.CardCryptoState;

/**
 * What the SDK's start-up keeps: the common and local configs (saved, then applied), the card
 * designs they offer with the local file of each, the kept card's hash, and when the store
 * resources were last downloaded. The local config is the one naming a partner (store) id.
 */
public class MemberInfo {
    /**
     * Suffixes for the saved_ and applied_ keys; at most one config of each kind is held per
     * stage.
     */
    private static final String COMMON = "common";
    private static final String LOCAL = "local";

    private final Context context;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public MemberInfo(Context context) {
        // The application context is kept, so the instance does not hold an activity.
        this.context = context.getApplicationContext();
        this.prefs = new PreferenceStorage(context).prefs;
    }

    public boolean isCardHashUpdated() {
        return prefs.getBoolean("card_hash_updated", false);
    }

    public void setCardHashUpdated() {
        // commit writes synchronously, so a read right after sees the value.
        prefs.edit().putBoolean("card_hash_updated", true).commit();
    }

    public CardCryptoState getCardCryptoState() {
        return new CardCryptoState(prefs.getString("card_hash", null), prefs.getString("card_hash_algorithm", null),
                prefs.getString("card_id", null));
    }

    public void removeCardData() {
        prefs.edit().remove("card_hash").remove("card_hash_algorithm").remove("card_id").commit();
    }

    /**
     * Always records CardCryptoState.LATEST as the algorithm, so later isLatest checks pass for
     * this hash.
     */
    public void updateCardHash(String hash, String cardId) {
        prefs.edit().putString("card_hash", hash).putString("card_hash_algorithm", CardCryptoState.LATEST)
                .putString("card_id", cardId).commit();
    }

    /** The host's card data taken over by the SDK is no longer kept. */
    public void clearMigratedData() {
        removeCardData();
    }

    /**
     * A config without a store id counts as common; any config with one overwrites the single
     * local slot.
     */
    private static String key(StoreData data) {
        return data.getStoreId() == null ? COMMON : LOCAL;
    }

    /**
     * True only when both a common and a local config exist, each either saved or applied.
     */
    public boolean hasStoreData() {
        return (prefs.contains("saved_" + COMMON) || prefs.contains("applied_" + COMMON))
                && (prefs.contains("saved_" + LOCAL) || prefs.contains("applied_" + LOCAL));
    }

    /** Keeps a downloaded config; with apply it (and what is saved) becomes the one in use at once. */
    public void saveStoreData(StoreData data, boolean apply) {
        prefs.edit().putString("saved_" + key(data), gson.toJson(data)).commit();
        if (apply) {
            applyStoreData();
        }
    }

    public void updateStoreData(StoreData data) {
        saveStoreData(data, false);
    }

    /** The saved configs become the ones in use; their card designs join the design list (files kept). */
    public void applyStoreData() {
        // Saved keys are removed once copied, so a second apply keeps the applied configs
        // unchanged.
        final SharedPreferences.Editor editor = prefs.edit();
        for (String k : new String[] {COMMON, LOCAL}) {
            if (prefs.contains("saved_" + k)) {
                editor.putString("applied_" + k, prefs.getString("saved_" + k, null)).remove("saved_" + k);
            }
        }
        editor.commit();
        final List<CardDesignPreferenceData> designs = new ArrayList<>();
        // The old list is read before it is replaced, so download paths can be carried into the
        // new entries.
        final List<CardDesignPreferenceData> saved = getCardDesignList();
        for (String k : new String[] {COMMON, LOCAL}) {
            final StoreData data = applied(k);
            if (data == null || data.getCardDesignGroupDataList() == null) {
                continue;
            }
            // Common designs come first, then local ones, each in group order with its group id
            // set.
            for (CardDesignGroupData group : data.getCardDesignGroupDataList()) {
                for (BaseCardDesignData base : group.getCardDesignDataList()) {
                    final CardDesignPreferenceData design = new CardDesignPreferenceData(base);
                    design.setGroupId(group.getGroupId());
                    // Matching uses the design class's equals; a new design starts with no file
                    // path until CardDesignTask sets one.
                    if (saved != null && saved.contains(design)) {
                        design.setFilePath(saved.get(saved.indexOf(design)).getFilePath());
                    }
                    designs.add(design);
                }
            }
        }
        // The whole list is replaced, so designs no longer offered by an applied config drop out.
        saveCardDesignList(context, designs);
    }

    @Nullable
    private StoreData applied(String k) {
        final String json = prefs.getString("applied_" + k, null);
        return json == null ? null : gson.fromJson(json, StoreData.class);
    }

    @Nullable
    public StoreData getAppliedLocalData() {
        return applied(LOCAL);
    }

    @Nullable
    public List<CardDesignPreferenceData> getCardDesignList() {
        final String json = prefs.getString("card_designs", null);
        // The TypeToken keeps the generic element type, so Gson builds CardDesignPreferenceData
        // objects rather than maps.
        return json == null ? null : gson.fromJson(json, new TypeToken<List<CardDesignPreferenceData>>() { }.getType());
    }

    public void saveCardDesignList(Context context, List<CardDesignPreferenceData> designs) {
        prefs.edit().putString("card_designs", gson.toJson(designs)).commit();
    }

    public ResourceStorage getResourceStorage() {
        return new ResourceStorage(context);
    }

    @Nullable
    public String getResourceUpdateDate() {
        return prefs.getString("resource_update_date", null);
    }

    public void setResourceUpdateDate(String date) {
        prefs.edit().putString("resource_update_date", date).commit();
    }

    public void clearResourceUpdateDate() {
        prefs.edit().remove("resource_update_date").commit();
    }
}
