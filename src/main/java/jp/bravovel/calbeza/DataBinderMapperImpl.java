/*
 * Maps layout resource ids and view tags to binding objects for eight layouts. getDataBinder turns
 * a resource id into a local index 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view's tag is that layout's exact "layout/..._0" string before constructing its binding
 * class. Unknown ids return null, and a missing or mismatched tag throws. getLayoutId goes the
 * other way, from tag to resource id through InnerLayoutIdLookup, and convertBrIdToString turns an
 * int id into a property name through InnerBrLookup.
 */
package jp.bravovel.calbeza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.bravovel.calbeza.databinding.FragmentCalbeZaBindingImpl;
import jp.bravovel.calbeza.databinding.FragmentBarcodeBindingImpl;
import jp.bravovel.calbeza.databinding.JpBravovelCalbezaActivityCalbeZaActivityBindingImpl;
import jp.bravovel.calbeza.databinding.JpBravovelCalbezaActivityPrivacyPolicyBindingImpl;
import jp.bravovel.calbeza.databinding.JpBravovelCalbezaFragmentQrReadBindingImpl;
import jp.bravovel.calbeza.databinding.JpBravovelCalbezaFragmentSettlementBindingImpl;
import jp.bravovel.calbeza.databinding.JpBravovelCalbezaIncludeProgressBindingImpl;
import jp.bravovel.calbeza.databinding.JpBravovelCalbezaIncludeQrErrorBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Local layout indexes; they equal the numbers stored in INTERNAL_LAYOUT_ID_LOOKUP and the
     * case labels in getDataBinder.
     */
    private static final int LAYOUT_FRAGMENTAUPAY = 1;
    private static final int LAYOUT_FRAGMENTBARCODE = 2;
    private static final int LAYOUT_JPAUONEAUPAYACTIVITYAUPAYACTIVITY = 3;
    private static final int LAYOUT_JPAUONEAUPAYACTIVITYPRIVACYPOLICY = 4;
    private static final int LAYOUT_JPAUONEAUPAYFRAGMENTQRREAD = 5;
    private static final int LAYOUT_JPAUONEAUPAYFRAGMENTSETTLEMENT = 6;
    private static final int LAYOUT_JPAUONEAUPAYINCLUDEPROGRESS = 7;
    private static final int LAYOUT_JPAUONEAUPAYINCLUDEQRERROR = 8;
    /**
     * Keys are R.layout ids and values are the local indexes 1 to 8; SparseIntArray.get returns 0
     * for an absent key, which getDataBinder reads as unknown.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static
    {
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_au_pay, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jp_bravovel_calbeza_activity_au_pay_activity, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jp_bravovel_calbeza_activity_privacy_policy, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jp_bravovel_calbeza_fragment_qr_read, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jp_bravovel_calbeza_fragment_settlement, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jp_bravovel_calbeza_include_progress, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jp_bravovel_calbeza_include_qr_error, 8);
    }

    public DataBinderMapperImpl()
    {
    }

    @Override
    public List<DataBinderMapper> collectDependencies()
    {
        // Builds a new one-entry list on each call, holding a fresh mapper from the androidx base
        // adapters package.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i)
    {
        // SparseArray.get returns null for an id with no entry.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent databindingcomponent, View view, int i)
    {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        // Zero means the resource id is not one of the eight layouts, so null is returned before
        // the view is examined.
        if(localizedLayoutId <= 0)
            return null;
        // The tag is checked only after the id is known, so views of other layouts need no tag.
        Object tag = view.getTag();
        if(tag == null)
            throw new RuntimeException("view must have a tag");
        // Each case accepts only the exact tag string for its layout; any other tag ends in
        // IllegalArgumentException.
        switch(localizedLayoutId)
        {
        // Not reached for ids in the lookup, since every stored value is 1 to 8.
        default:
            return null;

        case 1:
            if("layout/fragment_au_pay_0".equals(tag))
                return new FragmentCalbeZaBindingImpl(databindingcomponent, view);
            throw new IllegalArgumentException(a_2.a("The tag for fragment_au_pay is invalid. Received: ", tag));

        case 2:
            if("layout/fragment_barcode_0".equals(tag))
                return new FragmentBarcodeBindingImpl(databindingcomponent, view);
            throw new IllegalArgumentException(a_2.a("The tag for fragment_barcode is invalid. Received: ", tag));

        case 3:
            if("layout/jp_bravovel_calbeza_activity_au_pay_activity_0".equals(tag))
                return new JpBravovelCalbezaActivityCalbeZaActivityBindingImpl(databindingcomponent, view);
            throw new IllegalArgumentException(a_2.a("The tag for jp_bravovel_calbeza_activity_au_pay_activity is invalid. Received: ", tag));

        case 4:
            if("layout/jp_bravovel_calbeza_activity_privacy_policy_0".equals(tag))
                return new JpBravovelCalbezaActivityPrivacyPolicyBindingImpl(databindingcomponent, view);
            throw new IllegalArgumentException(a_2.a("The tag for jp_bravovel_calbeza_activity_privacy_policy is invalid. Received: ", tag));

        case 5:
            if("layout/jp_bravovel_calbeza_fragment_qr_read_0".equals(tag))
                return new JpBravovelCalbezaFragmentQrReadBindingImpl(databindingcomponent, view);
            throw new IllegalArgumentException(a_2.a("The tag for jp_bravovel_calbeza_fragment_qr_read is invalid. Received: ", tag));

        case 6:
            if("layout/jp_bravovel_calbeza_fragment_settlement_0".equals(tag))
                return new JpBravovelCalbezaFragmentSettlementBindingImpl(databindingcomponent, view);
            throw new IllegalArgumentException(a_2.a("The tag for jp_bravovel_calbeza_fragment_settlement is invalid. Received: ", tag));

        case 7:
            if("layout/jp_bravovel_calbeza_include_progress_0".equals(tag))
                return new JpBravovelCalbezaIncludeProgressBindingImpl(databindingcomponent, view);
            throw new IllegalArgumentException(a_2.a("The tag for jp_bravovel_calbeza_include_progress is invalid. Received: ", tag));

        case 8:
            if("layout/jp_bravovel_calbeza_include_qr_error_0".equals(tag))
                return new JpBravovelCalbezaIncludeQrErrorBindingImpl(databindingcomponent, view);
            // Case 8 breaks instead of throwing in place, and only it reaches the throw after the
            // switch.
            break;
        }
        throw new IllegalArgumentException(a_2.a("The tag for jp_bravovel_calbeza_include_qr_error is invalid. Received: ", tag));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent databindingcomponent, View views[], int i)
    {
        // This form never builds a binding: it returns null, and throws only when the id is known
        // and the first view has no tag; a null or empty array returns null.
        if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && views[0].getTag() == null)
            throw new RuntimeException("view must have a tag");
        else
            return null;
    }

    @Override
    public int getLayoutId(String s)
    {
        Integer integer;
        // A null tag returns 0 without a lookup; a tag not in the map also gives 0.
        if(s == null)
        {
            return 0;
        } else
        {
            integer = InnerLayoutIdLookup.sKeys.get(s);
            return integer != null ? integer.intValue() : 0;
        }
    }

    /**
     * Maps each layout's tag string to its R.layout id, the reverse of the tag check in
     * getDataBinder.
     */
    public static class InnerLayoutIdLookup
    {

        public static final HashMap<String, Integer> sKeys;

        static
        {
            // Capacity 8 holds the eight tags entered below.
            sKeys = new HashMap<>(8);
            sKeys.put("layout/fragment_au_pay_0", Integer.valueOf(R.layout.fragment_au_pay));
            sKeys.put("layout/fragment_barcode_0", Integer.valueOf(R.layout.fragment_barcode));
            sKeys.put("layout/jp_bravovel_calbeza_activity_au_pay_activity_0", Integer.valueOf(R.layout.jp_bravovel_calbeza_activity_au_pay_activity));
            sKeys.put("layout/jp_bravovel_calbeza_activity_privacy_policy_0", Integer.valueOf(R.layout.jp_bravovel_calbeza_activity_privacy_policy));
            sKeys.put("layout/jp_bravovel_calbeza_fragment_qr_read_0", Integer.valueOf(R.layout.jp_bravovel_calbeza_fragment_qr_read));
            sKeys.put("layout/jp_bravovel_calbeza_fragment_settlement_0", Integer.valueOf(R.layout.jp_bravovel_calbeza_fragment_settlement));
            sKeys.put("layout/jp_bravovel_calbeza_include_progress_0", Integer.valueOf(R.layout.jp_bravovel_calbeza_include_progress));
            sKeys.put("layout/jp_bravovel_calbeza_include_qr_error_0", Integer.valueOf(R.layout.jp_bravovel_calbeza_include_qr_error));
        }

        private InnerLayoutIdLookup()
        {
        }
    }

    /**
     * Maps int ids 0 to 6 to property names for convertBrIdToString.
     */
    public static class InnerBrLookup
    {

        public static final SparseArray<String> sKeys;

        static
        {
            sKeys = new SparseArray<>(7);
            sKeys.put(0, "_all");
            sKeys.put(1, "calbeZaViewModel");
            sKeys.put(2, "barcodeViewModel");
            sKeys.put(3, "privacyPolicyViewModel");
            sKeys.put(4, "readQrCodeViewModel");
            sKeys.put(5, "settlementViewModel");
            sKeys.put(6, "visible");
        }

        private InnerBrLookup()
        {
        }
    }

}
