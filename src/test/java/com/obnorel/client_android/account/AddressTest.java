package com.obnorel.client_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.AppTestBase;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import studio.sytator.obnorel.R;

public class AddressTest extends AccountBase {

    /** A new address is added from the map point, edited from the list, then deleted after confirming. */
    @Test
    public void addEditDeleteAddress() {
        MainActivity main = mineTab();
        waitFor(() -> !SharePreferenceUtil.getLat().isEmpty());
        click(main, R.id.tv_address);
        MyAddressActivity list = start(started(MyAddressActivity.class));
        click(list, R.id.add_new_address);
        NewAddressActivity map = start(started(NewAddressActivity.class));
        RecyclerView places = map.findViewById(R.id.recycler_view);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        // adding an address offers no switch to the nearest place (that is the location chooser's)
        assertFalse(texts(map.getWindow().getDecorView()).contains(map.getString(R.string.lay_switch)));
        click(map, R.id.add_new_address);
        Intent form = started(NewAddressTwoActivity.class);
        assertEquals(0, form.getIntExtra("type", -1));
        NewAddressTwoActivity add = start(form);
        // the button beside the chosen place picks it again: it changes the place, it deletes nothing
        waitText(add, add.getString(R.string.lay_change));
        assertFalse(texts(add.getWindow().getDecorView()).contains(add.getString(R.string.lay_delete)));
        // the name field sits in the frame whose border the form colours for it
        assertEquals(R.id.ll_name, ((View) add.findViewById(R.id.ed_name).getParent()).getId());
        // the phone's area code picker shows the code the form sends until another is picked
        assertEquals("+86", ((TextView) add.findViewById(R.id.phone_code)).getText().toString());
        LinearLayout phoneRow = (LinearLayout) add.findViewById(R.id.ed_phone).getParent();
        assertTrue(phoneRow.getOrientation() == LinearLayout.HORIZONTAL && phoneRow.indexOfChild(add.findViewById(R.id.phone_code)) == 0);
        // Save comes after the Home/Company/School choice it saves
        int[] save = new int[2], tag = new int[2];
        add.findViewById(R.id.tv_save_address).getLocationOnScreen(save);
        add.findViewById(R.id.rg_tag).getLocationOnScreen(tag);
        assertTrue(save[1] > tag[1]);
        saveCompanyAddress(add);
        assertTrue(toast(add.getString(R.string.TOAST_success_save)));

        list = start(MyAddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_my_address);
        waitText(rows, "Mia");
        assertFalse(texts(list.getWindow().getDecorView()).contains(list.getString(R.string.lay_no_address)));
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        Intent edit = started(NewAddressTwoActivity.class);
        assertEquals(1, edit.getIntExtra("type", -1));
        NewAddressTwoActivity change = start(edit);
        // the tag saved is the word the form reads back: Company is chosen again
        assertTrue(((RadioButton) change.findViewById(R.id.ll_tag_company)).isChecked());
        type(change, R.id.ed_name, "Mia K");
        click(change, R.id.tv_save_address);
        waitFor(change::isFinishing);

        list = start(MyAddressActivity.class);
        RecyclerView again = list.findViewById(R.id.recycler_my_address);
        waitText(again, "Mia K");
        again.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        MyAddressActivity shown = list;
        waitText(shown.findViewById(R.id.type_1), shown.getString(R.string.lay_no_address));
    }

    /** In Chinese: a company address saved after choosing 中文 is listed under 公司 and opens again with Company chosen. */
    @Test
    public void companyAddressSavedInChinese() {
        chooseLanguage(mineTab(), R.id.language_zh);
        MainActivity main = start(MainActivity.class);
        accountTab(main);
        waitFor(() -> !SharePreferenceUtil.getLat().isEmpty());
        click(main, R.id.tv_address);
        click(start(started(MyAddressActivity.class)), R.id.add_new_address);
        NewAddressActivity map = start(started(NewAddressActivity.class));
        RecyclerView places = map.findViewById(R.id.recycler_view);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        click(map, R.id.add_new_address);
        NewAddressTwoActivity add = start(started(NewAddressTwoActivity.class));
        saveCompanyAddress(add);
        RecyclerView rows = start(MyAddressActivity.class).findViewById(R.id.recycler_my_address);
        waitText(rows, "公司");
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        NewAddressTwoActivity change = start(started(NewAddressTwoActivity.class));
        assertTrue(((RadioButton) change.findViewById(R.id.ll_tag_company)).isChecked());
    }

    /**
     * Cart path: the form shows each value in its row, each area code beside its phone field, and no wordless button;
     * a city without stored coordinates is looked up by its name while the form takes taps.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void cartAddressForm() throws ReflectiveOperationException {
        mineTab();
        AccountNewAddressActivity form = start(new Intent(RuntimeEnvironment.getApplication(), AccountNewAddressActivity.class).putExtra("tite_name", "1"));
        TextView city = form.findViewById(R.id.edit_city);
        waitFor(() -> city.getText().length() > 0);
        assertEquals(List.of(form.getString(R.string.lay_city), city.getText().toString()), texts(form.findViewById(R.id.lin_city)));
        assertEquals(R.id.line_search, ((View) form.findViewById(R.id.edit_search).getParent()).getId());
        assertEquals("+86", ((TextView) form.findViewById(R.id.area_code_tv)).getText().toString());
        assertEquals("+86", ((TextView) form.findViewById(R.id.area_code_tv2)).getText().toString());
        assertSame(form.findViewById(R.id.edit_phone_number).getParent(), form.findViewById(R.id.area_code_tv).getParent());
        assertSame(form.findViewById(R.id.edit_phone_number_standby).getParent(), form.findViewById(R.id.area_code_tv2).getParent());
        assertFalse(form.findViewById(R.id.text).isShown());
        Field cities = AccountNewAddressActivity.class.getDeclaredField("cityBeanList");
        cities.setAccessible(true);
        waitFor(AppTestBase::requestsDone);
        for (ChoiceCityBean country : (List<ChoiceCityBean>) cities.get(form))
            for (ChoiceCityBean.City_childEntity each : country.getCity_child()) each.setLatitude("");
        long tapped = System.currentTimeMillis();
        click(form, R.id.edit_search);
        // the lookup waits on the network, the tap does not
        assertTrue(System.currentTimeMillis() - tapped < 5000);
    }

    /** The home address header opens the location chooser; a saved address becomes the browsing location and city. */
    @Test
    public void chooseDeliveryLocation() {
        // the user allows location, as at the app's start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        loginDemo();
        // the saved address is labelled in English, as the address form labels it
        waitText(start(MyAddressActivity.class), "Home");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.address) != null && !SharePreferenceUtil.getLat().isEmpty());
        click(main, R.id.address);
        Intent intent = started(NewAddressActivity.class);
        assertEquals(2, intent.getIntExtra("type", -1));
        NewAddressActivity chooser = start(intent);
        RecyclerView saved = chooser.findViewById(R.id.recycler_account_address);
        waitFor(() -> saved.getChildCount() > 0);
        // choosing where to deliver adds no new address: its Add button doesn't show
        assertFalse(texts(chooser.getWindow().getDecorView()).contains(chooser.getString(R.string.lay_add)));
        saved.getChildAt(0).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals("Kaivokatu 1", SharePreferenceUtil.getAddressName());
        assertEquals("60.1719", SharePreferenceUtil.getNowLat());
        assertEquals("Helsinki", MyApplication.city);
        // an address in Espoo, away from every listed place: the chooser reopened there names the nearest one
        serverPost("v1/address/threadNewUserAddress", UserDBData.findFirst(UserDBData.class).token,
                "{\"name\":\"Demo\",\"phone\":\"401234567\",\"area\":\"Tapiontori 3\",\"address\":\"B 1\",\"latitude\":\"60.2060\",\"longitude\":\"24.6560\"}");
        click(main, R.id.address);
        RecyclerView two = start(started(NewAddressActivity.class)).findViewById(R.id.recycler_account_address);
        waitFor(() -> two.getChildCount() == 2);
        two.getChildAt(1).performClick();
        click(main, R.id.address);
        TextView at = start(started(NewAddressActivity.class)).findViewById(R.id.tv_address);
        waitFor(() -> at.getText().length() > 0);
        assertEquals("Temppeliaukio Church", at.getText().toString());
    }

    /** The address search finds a place of the places list by name; its row makes it the home's address. */
    @Test
    public void addressSearchFindsListedPlace() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.address) != null && !SharePreferenceUtil.getLat().isEmpty());
        click(main, R.id.address);
        click(start(started(NewAddressActivity.class)), R.id.address_edit);
        SearchForAddressActivity search = start(started(SearchForAddressActivity.class));
        type(search, R.id.address_edit, "Hakaniemi");
        RecyclerView rows = search.findViewById(R.id.recycler_address);
        waitText(rows, "Hakaniemi Market Hall");
        assertTrue(texts(rows).contains("Helsinki-H\u00e4meentie 1"));
        rows.getChildAt(0).performClick();
        assertTrue(started(MainActivity.class) != null);
        waitText(main.findViewById(R.id.address), "Hakaniemi Market Hall");
        for (String k : new String[]{"Stockmann", "Oodi"})
            assertTrue(serverPost("v1/user/autoComplete", "", "{\"keywords\":\"" + k + "\"}").toString().contains(k));
    }

    /** Fills the new-address form for Mia, tagged Company, and saves it. */
    private static void saveCompanyAddress(NewAddressTwoActivity add) {
        type(add, R.id.ed_name, "Mia");
        type(add, R.id.ed_phone, "401112233");
        type(add, R.id.et_address_detail, "B 7");
        click(add, R.id.ll_tag_company);
        click(add, R.id.tv_save_address);
        waitFor(add::isFinishing);
    }
}
