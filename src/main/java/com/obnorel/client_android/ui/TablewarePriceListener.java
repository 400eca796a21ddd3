/*
 * Writes the amount confirmed in a DialogUtils dialog into a TextView as plain digits, so 12 is
 * shown as "12".
 */
package com.obnorel.client_android.ui;

import android.widget.TextView;

class TablewarePriceListener implements DialogUtils.OnWhichListener {
    final DialogUtils dialogUtils;
    final TextView tablewarePrice;

    TablewarePriceListener(DialogUtils dialogUtils, TextView tablewarePrice) {
        this.dialogUtils = dialogUtils;
        this.tablewarePrice = tablewarePrice;
    }

    @Override
    public void onConfirmClick(int money) {
        tablewarePrice.setText(money + "");
    }
}
