/*
 * Holds one row of a grouped product menu. A header row carries its header text and optional child
 * categories. An item row carries an InfoBean, whose product supplies the category id, the product
 * id and the position. The isadd flag marks a header whose text equals the label
 * LanguageUtil.getZhEn returns for the "once purchased" texts. Item rows copy these values once,
 * at construction, so later edits to the InfoBean or its product do not reach this row's own
 * fields.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.restaurant.linkage.bean.BaseGroupedItem;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

public class ProductGroupBean extends BaseGroupedItem<ProductGroupBean.InfoBean> {
  private int category_id;
  private String product_id;
  private int position;
    private int is_sale;
    /**
     * True only for a header built with text that exactly equals the localized label; item rows
     * leave it false.
     */
    public boolean isadd;
  public ProductGroupBean(boolean isHeader, String header) {
    super(isHeader, header);
    // Calls equals on the label, so the header must match it exactly, case and spacing included.
    isadd=LanguageUtil.getZhEn("曾经购买","Once purchased","Einmal gekauft").equals(header);
  }

    public ProductGroupBean(boolean isHeader, String header, List<ChildCategoryBean> childCategoryBeans){
        super(isHeader, header,childCategoryBeans);
        // Same test as the two-argument header constructor, so both header forms set isadd the
        // same way.
        isadd=LanguageUtil.getZhEn("曾经购买","Once purchased","Einmal gekauft").equals(header);
    }
  public ProductGroupBean(InfoBean info) {
    super(info);
    // With no product, category_id and position stay 0 and product_id stays null, even when the
    // InfoBean has its own position.
    if (info.getProductBean() != null) {
      this.category_id = info.getProductBean().getCategory_id();
      // Concatenating with an empty string turns the product id into text; for example, id 42 is
      // stored as "42".
      this.product_id = "" + info.getProductBean().getId();
      this.position = info.getPosition();
    }
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * The item payload: the product, its position in the list, its category, a sale flag, sale time
   * windows and optional child categories. These values are read by the outer constructor.
   */
  public static class InfoBean extends ItemInfo {
    private int position;
    private ProductBean productBean;
    private int category_id;
    private int is_sale;
    private List<RestaurantMenuData.SaleTimesBean> sale_times;
    private List<ChildCategoryBean> childCategoryBeans;

    public int getCategory_id() {
      return category_id;
    }

    public void setCategory_id(int category_id) {
      this.category_id = category_id;
    }

    public int getIs_sale() {
      return is_sale;
    }

    public void setIs_sale(int is_sale) {
      this.is_sale = is_sale;
    }

    public List<RestaurantMenuData.SaleTimesBean> getSale_times() {
      return sale_times;
    }

    public void setSale_times(List<RestaurantMenuData.SaleTimesBean> sale_times) {
      this.sale_times = sale_times;
    }

    /**
     * This form leaves childCategoryBeans null; use the longer constructor when child categories
     * exist.
     */
    public InfoBean(String header, String info, ProductBean productBean, int position, int category_id, int is_sale, List<RestaurantMenuData.SaleTimesBean> sale_times) {
      super(header, info);
      this.productBean = productBean;
      this.position = position;
      this.category_id = category_id;
      this.is_sale = is_sale;
      this.sale_times = sale_times;
    }

      public InfoBean(String header, String info, ProductBean productBean, int position, int category_id, int is_sale, List<RestaurantMenuData.SaleTimesBean> sale_times,List<ChildCategoryBean> childCategoryBeans) {
          super(header, info);
          this.productBean = productBean;
          this.position = position;
          this.category_id = category_id;
          this.is_sale = is_sale;
          this.sale_times = sale_times;
          // Stores the caller's list reference as passed.
          this.childCategoryBeans=childCategoryBeans;
      }

      public List<ChildCategoryBean> getChildCategoryBeans() {
          return childCategoryBeans;
      }

      public void setChildCategoryBeans(List<ChildCategoryBean> childCategoryBeans) {
          this.childCategoryBeans = childCategoryBeans;
      }
      public int getPosition() {
      return position;
    }

    public void setPosition(int position) {
      this.position = position;
    }

    public ProductBean getProductBean() {
      return productBean;
    }

    public void setProductBean(ProductBean productBean) {
      this.productBean = productBean;
    }
  }

  public int getCategory_id() {
    return category_id;
  }

  public void setCategory_id(int category_id) {
    this.category_id = category_id;
  }

  public String getProduct_id() {
    return product_id;
  }

  public void setProduct_id(String product_id) {
    this.product_id = product_id;
  }
}
