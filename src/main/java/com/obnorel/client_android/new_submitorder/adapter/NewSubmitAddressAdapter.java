/*
 * Lists the user's saved addresses for order submission, showing an alias tag icon, the address,
 * the contact name and phone, and a check mark for the chosen address. The chosen address is the
 * one whose id equals select_now, a value fixed at construction in the code shown. Each row's edit
 * button copies that address into a NewAddressGeoCoderBean and starts NewAddressTwoActivity with
 * type 4 from the owning activity.
 */
package com.obnorel.client_android.new_submitorder.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.account.NewAddressTwoActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.NewAddressGeoCoderBean;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.utils.GlideImgManager;

import java.util.List;

import studio.sytator.obnorel.R;

public class NewSubmitAddressAdapter extends BaseQuickAdapter<UserAddressData, BaseViewHolder> {

    /**
     * Id of the address shown as chosen. It is compared with UserAddressData.getId() for each row.
     */
    int select_now;

    NewSubmitOrderActivity activity;

    public NewSubmitAddressAdapter(int layoutResId, List<UserAddressData> data, int select_now,NewSubmitOrderActivity activity) {
        super(layoutResId, data);
        this.select_now = select_now;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserAddressData item) {

        // The alias text set here is replaced below by the address text. The alias only decides
        // the tag icon.
        helper.setText(R.id.address_alias_tv, item.getAlias());

        TextView address_view = helper.getView(R.id.address_alias_tv);

        // An empty alias hides the tag. getAlias() must not be null, because isEmpty and equals
        // are called on it directly.
        if (item.getAlias().isEmpty()) {
            helper.setGone(R.id.address_tag, false);
        } else {
            helper.setGone(R.id.address_tag, true);

            // Each tag is matched by exact text in either language, for example "家" or "Home". An
            // alias matching none of the three pairs loads no image here.
            if (item.getAlias().equals("公司")||item.getAlias().equals("Company")) {
                GlideImgManager.glideLoader(R.mipmap.company, (ImageView) helper.getView(R.id.address_tag));
            } else if (item.getAlias().equals("家")||item.getAlias().equals("Home")) {
                GlideImgManager.glideLoader(R.mipmap.family, (ImageView) helper.getView(R.id.address_tag));
            } else if (item.getAlias().equals("学校")||item.getAlias().equals("School")) {
                GlideImgManager.glideLoader(R.mipmap.school, (ImageView) helper.getView(R.id.address_tag));
            }
        }

        // An is_valid of "0" puts the add_valid string in front of "area address".
        if("0".equals(item.getIs_valid())){
            helper.setText(R.id.address_alias_tv,mContext.getString(R.string.add_valid)+item.getArea()+" "+item.getAddress());
        }else {
            helper.setText(R.id.address_alias_tv,item.getArea()+" "+item.getAddress());
        }

        helper.setText(R.id.address_user_tv, item.getName() + "  " + item.getPhone());

        // Dark text only when code is 10000 and the address is not marked invalid. Every other
        // case is grey.
        if (item.getCode()==10000&&!"0".equals(item.getIs_valid())) {
            address_view.setTextColor(mContext.getResources().getColor(R.color.C333333));
        } else {
            address_view.setTextColor(mContext.getResources().getColor(R.color.C999999));
        }

        // The check view is visible on both branches. The chosen row sets its image directly,
        // while the other rows load the unselected drawable through GlideImgManager.
        if (item.getId() == select_now ) {
            helper.setVisible(R.id.address_select_img, true);
            helper.setImageResource(R.id.address_select_img, R.mipmap.icon_check_selected);
        } else {
            helper.setVisible(R.id.address_select_img, true);
            GlideImgManager.glideLoader(R.drawable.sel_un, (ImageView) helper.getView(R.id.address_select_img));
        }

        // The item is final and captured, so the click edits the address bound at this time.
        helper.getView(R.id.address_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NewAddressGeoCoderBean newAddressGeoCoderBean = new NewAddressGeoCoderBean();

                newAddressGeoCoderBean.setAddress(item.getArea());
                // The area text is used for both address and address_en.
                newAddressGeoCoderBean.setAddress_en(item.getArea());
                newAddressGeoCoderBean.setAddress_detail(item.getAddress());
                newAddressGeoCoderBean.setCity(item.getCity_name_zh_cn());
                newAddressGeoCoderBean.setCity_en(item.getCity_name_en());
                // City id goes into country_code, and the address's country code goes into
                // phone_code further down.
                newAddressGeoCoderBean.setCountry_code(item.getCity_id());
                newAddressGeoCoderBean.setLongitude(item.getLongitude());
                newAddressGeoCoderBean.setLatitude(item.getLatitude());
                newAddressGeoCoderBean.setId(item.getId());
                newAddressGeoCoderBean.setTag(item.getAlias());
                newAddressGeoCoderBean.setPhone(item.getPhone());
                newAddressGeoCoderBean.setName(item.getName());
                newAddressGeoCoderBean.setPhone_code(item.getCountry_code());

                Intent intent = new Intent(activity, NewAddressTwoActivity.class);
                intent.putExtra("newAddressGeoCoderBean",newAddressGeoCoderBean);
                intent.putExtra("type",4);
                activity.startActivity(intent);
            }
        });
    }
}
