/*
 * Holds three callback slots as public fields. Each get method stores the caller's callback,
 * replacing any earlier one, for other code to invoke later.
 */
package com.obnorel.client_android.restaurant;

import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest;

import java.util.ArrayList;

public class OrderFormInter {

    public setContent mSetContent;
    public setContentInvoice mSetContentInvoice;
    public setContentShopChatData mSetContentShopChatData;

    public void getContent(setContent call) {
        mSetContent = call;
    }

    public interface setContent {
        void setContentMessage(int code, String mtoken, String mName, String jssOrderId);

        void setContentMessage(int ddOrderId, String remarkInput, String orders, String o_products, String jssOrderId, String restName);
    }

    public void getContentInvoice(setContentInvoice call) {
        mSetContentInvoice = call;
    }

    public interface setContentInvoice {
        void setContentInvoiceMessage(UserInvoiceData title);
    }

    public void getContentShopChatData(setContentShopChatData call){
        mSetContentShopChatData=call;
    }

    /**
     * Its single method is named setContentInvoiceMessage but carries a list of order submit
     * requests rather than invoice data.
     */
    public interface setContentShopChatData{
        void setContentInvoiceMessage(ArrayList<OrderSubmitRestRequest> shopChatData);
    }
}
