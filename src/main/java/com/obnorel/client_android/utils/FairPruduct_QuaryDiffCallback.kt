/*
 * Tells DiffUtil how two ProductBean lists differ, so a RecyclerView adapter can apply minimal
 * updates. Rows are matched by id. For matched pairs, the listed fields decide whether the row
 * changed, and for changed rows getChangePayload returns a Bundle of new values for a partial
 * rebind.
 */
package com.obnorel.client_android.utils

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.obnorel.client_android.bean.ProductBean

class FairPruduct_QuaryDiffCallback(
    var oldList: List<ProductBean>,
    var newList: List<ProductBean>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The same id at different positions counts as the same item. For example, id 5 at old
        // position 0 and new position 3 is treated as a move.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    // every field is compared, without short-circuiting
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Id is not compared here because areItemsTheSame has already matched it. Any single
        // differing field, such as a price of 3.50 against 3.90, makes the whole result false.
        return (oldList[oldItemPosition].quantity == newList[newItemPosition].quantity) and
                oldList[oldItemPosition].promotion_on.equals(newList[newItemPosition].promotion_on) and
                (oldList[oldItemPosition].restaurant_id == newList[newItemPosition].restaurant_id) and
                oldList[oldItemPosition].description_en.equals(newList[newItemPosition].description_en) and
                oldList[oldItemPosition].description_de.equals(newList[newItemPosition].description_de) and
                oldList[oldItemPosition].description_zh_cn.equals(newList[newItemPosition].description_zh_cn) and
                oldList[oldItemPosition].discount.equals(newList[newItemPosition].discount) and
                oldList[oldItemPosition].is_discount.equals(newList[newItemPosition].is_discount) and
                oldList[oldItemPosition].price.equals(newList[newItemPosition].price) and
                oldList[oldItemPosition].promotion_price.equals(newList[newItemPosition].promotion_price) and
                (oldList[oldItemPosition].is_sale == newList[newItemPosition].is_sale) and
                (oldList[oldItemPosition].is_sell == newList[newItemPosition].is_sell)

    }

    /**
     * Values come only from the new list, so the adapter sees the current state, and position is
     * the new index. The adapter must read these keys by the same fixed strings.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        var bean = newList.get(newItemPosition)
        var b = Bundle()
        b.putInt("is_sale", bean.is_sale)
        b.putInt("is_sell", bean.is_sell)
        b.putInt("position", newItemPosition)
        b.putInt("quantity", bean.quantity)
        b.putString("promotion_on", bean.promotion_on)
        b.putString("price", bean.price)
        b.putString("promotion_price", bean.promotion_price)


        return b
    }


}
