/*
 * Models a goods detail result as a tree of plain beans. The outer class holds a DataBean, the
 * maintenance lists, and an H5 url with its show flag. DataBean groups the goods info, its image
 * lists, its standards and its per-store rows as nested static classes. No method computes
 * anything: every getter returns its field as stored and every setter overwrites it, so int fields
 * read 0 and object fields read null until set. Lists are kept by reference, so changes made
 * through a returned list show up in the bean, and nothing checks that related fields agree with
 * each other.
 */
package com.welnora.vehicle.model.querymaster.good;

import java.util.List;

public class GoodDetailRsp {
    /**
     * Holds all goods-specific content and stays null until setData is called, so chaining through
     * getData() throws NullPointerException when it was never set.
     */
    private DataBean data;
    /**
     * The element types of the inner lists are left as wildcards, so a reader must check or cast
     * each element; the class imposes no shape on them.
     */
    private List<List<?>> carMaintenance;//保养信息
    /**
     * A plain int flag kept apart from goodsH5Url; the class does not tie the two, so a nonzero
     * flag with a null url, or the reverse, is stored as given.
     */
    private int isShowGoodsH5Url;
    private String goodsH5Url;//该url是一个H5的url

    /**
     * Returns the stored nested list itself, so adding to it changes this object.
     */
    public List<List<?>> getCarMaintenance() {
        return carMaintenance;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the url exactly as set, or null; nothing here consults isShowGoodsH5Url first.
     */
    public String getGoodsH5Url() {
        return goodsH5Url;
    }

    /**
     * Returns the raw int; the meaning of any particular value is left to the caller, and it reads
     * 0 when never set.
     */
    public int getIsShowGoodsH5Url() {
        return isShowGoodsH5Url;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getCarMaintenance.
     */
    public void setCarMaintenance(List<List<?>> carMaintenance) {
        this.carMaintenance = carMaintenance;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setGoodsH5Url(String goodsH5Url) {
        this.goodsH5Url = goodsH5Url;
    }

    public void setIsShowGoodsH5Url(int isShowGoodsH5Url) {
        this.isShowGoodsH5Url = isShowGoodsH5Url;
    }

    /**
     * A static nested class, so it can be created without an outer GoodDetailRsp instance. Its
     * fields, and those of its nested classes, are mostly snake_case, unlike the outer class's
     * camelCase ones.
     */
    public static class DataBean {
        /**
         * A single string kept alongside detail_images_array; the two are set independently, and
         * nothing here keeps them in step.
         */
        private String detail_images;
        /**
         * Stored as an int rather than a boolean; it reads 0 until set.
         */
        private int is_collection;
        /**
         * A separate int from is_collection; setting one never changes the other.
         */
        private int is_show_collection;
        private List<DetailImagesArrayBean> detail_images_array;//商品详情图片
        private List<GoodsImagesBean> goods_images;//轮播图
        private GoodsInfoBean goods_info;//商品信息
        private List<GoodsStandardsBean> goods_standards;//规格
        private List<GoodsStoresBean> goods_stores;//商品sku

        public String getDetail_images() {
            return detail_images;
        }

        /**
         * Returns the list reference or null, so an unset list and an empty one are told apart
         * only by null versus empty.
         */
        public List<DetailImagesArrayBean> getDetail_images_array() {
            return detail_images_array;
        }

        public List<GoodsImagesBean> getGoods_images() {
            return goods_images;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public List<GoodsStandardsBean> getGoods_standards() {
            return goods_standards;
        }

        public List<GoodsStoresBean> getGoods_stores() {
            return goods_stores;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public int getIs_show_collection() {
            return is_show_collection;
        }

        public void setDetail_images(String detail_images) {
            this.detail_images = detail_images;
        }

        /**
         * Keeps the given list object itself, so a caller that later clears it also empties this
         * bean's detail images.
         */
        public void setDetail_images_array(List<DetailImagesArrayBean> detail_images_array) {
            this.detail_images_array = detail_images_array;
        }

        public void setGoods_images(List<GoodsImagesBean> goods_images) {
            this.goods_images = goods_images;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public void setGoods_standards(List<GoodsStandardsBean> goods_standards) {
            this.goods_standards = goods_standards;
        }

        public void setGoods_stores(List<GoodsStoresBean> goods_stores) {
            this.goods_stores = goods_stores;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public void setIs_show_collection(int is_show_collection) {
            this.is_show_collection = is_show_collection;
        }

        /**
         * Wraps only a file name for each detail image, a thinner record than GoodsImagesBean,
         * which carries the same file_name plus ids, flags and timestamps.
         */
        public static class DetailImagesArrayBean {
            private String file_name;

            public String getFile_name() {
                return file_name;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }
        }

        /**
         * One image row with ids, flags, ordering and timestamps. The class neither filters on
         * is_deleted nor orders by sort, so any such handling happens where the list is read.
         */
        public static class GoodsImagesBean {


            /**
             * Timestamps are held as raw strings, so comparing or formatting them requires parsing
             * first.
             */
            private String created_at;

            /**
             * Unlike created_at and updated_at, this is an int, so it cannot hold the string form
             * those two use.
             */
            private int deleted_at;

            private String file_name;

            /**
             * An int code with no mapping defined in this class.
             */
            private int file_type;

            /**
             * Kept as a plain int; nothing checks it against the GoodsInfoBean id in the same
             * DataBean.
             */
            private int goods_id;

            private int id;

            /**
             * An int on each image; nothing stops several images, or none, from holding a nonzero
             * value.
             */
            private int is_default;

            private int is_deleted;

            /**
             * Stored only; the goods_images list keeps whatever order it was given, whatever this
             * value is.
             */
            private int sort;

            private String updated_at;

            public String getCreated_at() {
                return created_at;
            }

            public int getDeleted_at() {
                return deleted_at;
            }

            public String getFile_name() {
                return file_name;
            }

            public int getFile_type() {
                return file_type;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getId() {
                return id;
            }

            public int getIs_default() {
                return is_default;
            }

            public int getIs_deleted() {
                return is_deleted;
            }

            public int getSort() {
                return sort;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDeleted_at(int deleted_at) {
                this.deleted_at = deleted_at;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public void setFile_type(int file_type) {
                this.file_type = file_type;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public void setIs_deleted(int is_deleted) {
                this.is_deleted = is_deleted;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }

        /**
         * The descriptive fields of one goods record. It holds no prices or seller data, which
         * live on each GoodsStoresBean row.
         */
        public static class GoodsInfoBean {


            private String brand_title;//品牌名称

            private int car_part_id;//配件分类

            /**
             * Also present on each GoodsStoresBean; the two copies are set separately and are not
             * compared here.
             */
            private String factory_code;

            private String goods_code;//商品编码

            /**
             * A string distinct from goods_code and from the int id; the class does not relate the
             * three.
             */
            private String goods_no;

            /**
             * Present here and on each store row; nothing here keeps the two equal.
             */
            private int goods_unit_id;//计量单位

            private int id;//商品id

            private String publicity;//广告语

            private String specification;//式样

            private String title;//商品名称

            private String unit_title;//计量单位名称

            private String unit_value;//计量单位说明

            /**
             * video_aliyun_id and video_url are independent strings, so either may be null without
             * the other.
             */
            private String video_aliyun_id;//视频id

            private String video_url;//视频链接

            /**
             * An int count as received; nothing in this class increments it.
             */
            private int view_times;//查看次数

            public String getBrand_title() {
                return brand_title;
            }

            public int getCar_part_id() {
                return car_part_id;
            }

            public String getFactory_code() {
                return factory_code;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getGoods_no() {
                return goods_no;
            }

            public int getGoods_unit_id() {
                return goods_unit_id;
            }

            /**
             * Returns the int id, which reads 0 when it was never set, so 0 cannot be told apart
             * from a missing value.
             */
            public int getId() {
                return id;
            }

            public String getPublicity() {
                return publicity;
            }

            public String getSpecification() {
                return specification;
            }

            public String getTitle() {
                return title;
            }

            public String getUnit_title() {
                return unit_title;
            }

            public String getUnit_value() {
                return unit_value;
            }

            public String getVideo_aliyun_id() {
                return video_aliyun_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getView_times() {
                return view_times;
            }

            public void setBrand_title(String brand_title) {
                this.brand_title = brand_title;
            }

            public void setCar_part_id(int car_part_id) {
                this.car_part_id = car_part_id;
            }

            public void setFactory_code(String factory_code) {
                this.factory_code = factory_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public void setGoods_no(String goods_no) {
                this.goods_no = goods_no;
            }

            public void setGoods_unit_id(int goods_unit_id) {
                this.goods_unit_id = goods_unit_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPublicity(String publicity) {
                this.publicity = publicity;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnit_title(String unit_title) {
                this.unit_title = unit_title;
            }

            public void setUnit_value(String unit_value) {
                this.unit_value = unit_value;
            }

            public void setVideo_aliyun_id(String video_aliyun_id) {
                this.video_aliyun_id = video_aliyun_id;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public void setView_times(int view_times) {
                this.view_times = view_times;
            }
        }

        /**
         * One standard option with an id, a title and an int selection flag; the class does not
         * enforce that exactly one option in goods_standards is selected.
         */
        public static class GoodsStandardsBean {

            private int id;
            private int is_selected;
            private String title;

            public int getId() {
                return id;
            }

            /**
             * Returns the raw int flag, which is 0 when unset.
             */
            public int getIs_selected() {
                return is_selected;
            }

            public String getTitle() {
                return title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One seller's offer for the goods, covering pricing, ordering limits, seller contact and
         * sku. Values are held as strings and ints exactly as received, with no checks across
         * fields.
         */
        public static class GoodsStoresBean {

            /**
             * Prices are strings, so any arithmetic or comparison needs parsing first, and a null
             * or non-numeric value fails at that point rather than here.
             */
            private String buy_price;//进货价格

            private String company_name;//来源商家

            /**
             * Also held as a string even though it is a score, so the same parsing rule applies.
             */
            private String credit;//信誉分

            private String credit_time;//信誉分时间

            private String factory_code;

            private String goods_code;//商品编码

            private int goods_id;//商品id

            private String goods_price;//商品售价

            /**
             * Only an int id; the row holds no object reference to any standard.
             */
            private int goods_standard_id;//商品规格id

            private int goods_unit_id;//计量单位id

            private int isActivity;//是否有活动

            /**
             * An int flag with no link to least_order_number here; the class does not round or
             * check any quantity against either.
             */
            private int is_order_multiple;//当前sku是否属于倍数订货

            private int is_show_price;//是否显示价格

            /**
             * Reads 0 when unset, and no method here enforces it.
             */
            private int least_order_number;//最低采购量

            /**
             * A wildcard list, so promotion entries arrive untyped and must be inspected or cast
             * by the reader.
             */
            private List<?> promotions;//促销活动

            private String qq;//QQ

            private int sales_volumn;//销量

            private int seller_id;//所属店铺id

            /**
             * An int here, while GoodDetailReq.setSku takes a String, so passing a row's sku back
             * needs a conversion such as String.valueOf(getSku()).
             */
            private int sku;

            private String tel;//手机号码

            private String title;//商品名称

            private String unit_title;//计量单位名称

            private String unit_value;//计量单位说明

            private String user_code;

            private String video_aliyun_id;//视频id

            private String video_url;//视频url

            public String getBuy_price() {
                return buy_price;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCredit() {
                return credit;
            }

            public String getCredit_time() {
                return credit_time;
            }

            public String getFactory_code() {
                return factory_code;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getGoods_standard_id() {
                return goods_standard_id;
            }

            public int getGoods_unit_id() {
                return goods_unit_id;
            }

            public int getIsActivity() {
                return isActivity;
            }

            public int getIs_order_multiple() {
                return is_order_multiple;
            }

            public int getIs_show_price() {
                return is_show_price;
            }

            public int getLeast_order_number() {
                return least_order_number;
            }

            /**
             * Returns the stored list or null; there is no empty-list default.
             */
            public List<?> getPromotions() {
                return promotions;
            }

            public String getQq() {
                return qq;
            }

            public int getSales_volumn() {
                return sales_volumn;
            }

            public int getSeller_id() {
                return seller_id;
            }

            public int getSku() {
                return sku;
            }

            public String getTel() {
                return tel;
            }

            public String getTitle() {
                return title;
            }

            public String getUnit_title() {
                return unit_title;
            }

            public String getUnit_value() {
                return unit_value;
            }

            public String getUser_code() {
                return user_code;
            }

            public String getVideo_aliyun_id() {
                return video_aliyun_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            /**
             * Accepts any string, including null or non-numeric text, and stores it unchanged.
             */
            public void setBuy_price(String buy_price) {
                this.buy_price = buy_price;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setCredit(String credit) {
                this.credit = credit;
            }

            public void setCredit_time(String credit_time) {
                this.credit_time = credit_time;
            }

            public void setFactory_code(String factory_code) {
                this.factory_code = factory_code;
            }

            public void setGoods_code(String goods_code) {
                this.goods_code = goods_code;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            /**
             * Same as setBuy_price: the sale price is stored as the raw string, so a value such as
             * "12.50" is kept as text, not as a number.
             */
            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setGoods_standard_id(int goods_standard_id) {
                this.goods_standard_id = goods_standard_id;
            }

            public void setGoods_unit_id(int goods_unit_id) {
                this.goods_unit_id = goods_unit_id;
            }

            public void setIsActivity(int isActivity) {
                this.isActivity = isActivity;
            }

            public void setIs_order_multiple(int is_order_multiple) {
                this.is_order_multiple = is_order_multiple;
            }

            public void setIs_show_price(int is_show_price) {
                this.is_show_price = is_show_price;
            }

            public void setLeast_order_number(int least_order_number) {
                this.least_order_number = least_order_number;
            }

            public void setPromotions(List<?> promotions) {
                this.promotions = promotions;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setSales_volumn(int sales_volumn) {
                this.sales_volumn = sales_volumn;
            }

            public void setSeller_id(int seller_id) {
                this.seller_id = seller_id;
            }

            public void setSku(int sku) {
                this.sku = sku;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnit_title(String unit_title) {
                this.unit_title = unit_title;
            }

            public void setUnit_value(String unit_value) {
                this.unit_value = unit_value;
            }

            public void setUser_code(String user_code) {
                this.user_code = user_code;
            }

            public void setVideo_aliyun_id(String video_aliyun_id) {
                this.video_aliyun_id = video_aliyun_id;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }

    }
}
