/*
 * Groups small data-carrying classes, one per kind of notification passed between screens, as
 * static nested types of one outer holder. Each nested class either has no fields, so its type
 * alone is the signal, or takes its data through a single constructor and hands it back through
 * getters. Nothing here reassigns a field after construction and no setters exist, so a receiver
 * reads exactly the values the sender passed in. Object and list arguments are stored by reference
 * rather than copied, so changes the sender later makes to them show through to anyone holding the
 * event.
 */
package com.welnora.vehicle.event;

import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.model.bespeak.BespeakTypeBean;
import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.model.card.CardCategoryBean;
import com.welnora.vehicle.model.coupons.CouponListBean;
import com.welnora.vehicle.model.coupons.CouponSelectListRsp;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.project.ProjectListBean;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.model.querymaster.MasterCarListBean;
import com.welnora.vehicle.model.querymaster.MasterHistoryAllListBean;

import java.util.List;

/**
 * Acts only as a namespace with no fields or methods of its own; every nested class is static, so
 * each can be created without an AllEvent instance.
 */
public class AllEvent {

    /**
     * Field-less marker: instances differ only by class, so any two are interchangeable and a
     * single instance could be reused for every send.
     */
    public static class MainUIEvent{

    }

    /**
     * Like the other empty classes below, this carries no payload; the receiver learns everything
     * from which class arrived.
     */
    public static class CarCheckEvent{}

    public static class CarCheckFinishEvent{}

    /**
     * Carries a chosen vehicle model as five strings plus an int; because the first five
     * parameters are all String, the compiler cannot catch a swapped pair, so callers must keep
     * the order brand name, car model, brand id, car id, car title, then type.
     */
    public static class GetCarModelEvent {

        private String brandName;
        private String carModel;
        private String brandId;
        private String carId;
        private String carTitle;
        /**
         * Stored with no range check; whatever int the sender passes comes back unchanged from
         * getType, and what each value means is decided by the reading code.
         */
        private int type;

        public GetCarModelEvent(String brandName, String carModel, String brandId, String carId, String carTitle, int type) {
                this.brandName = brandName;
                this.carModel = carModel;
                this.brandId = brandId;
                this.carId = carId;
                this.carTitle = carTitle;
                this.type = type;
        }

        public String getBrandId() {
                return brandId;
        }

        public String getBrandName() {
                return brandName;
        }

        public String getCarId() {
                return carId;
        }

        public String getCarModel() {
                return carModel;
        }

        public String getCarTitle() {
                return carTitle;
        }

        public int getType() {
                return type;
        }
    }

    public static class CarDetailEvent{}

    public static class TaskFlowCarEvent{

        private String brandName;
        private String brandImg;

        /**
         * Takes the image first and the name second, the reverse of the field order above, so the
         * call shape is new TaskFlowCarEvent(img, name).
         */
        public TaskFlowCarEvent(String brandImg, String brandName ){
            this.brandName = brandName;
            this.brandImg = brandImg;
        }

        public String getBrandImg() {
            return brandImg;
        }

        public String getBrandName() {
            return brandName;
        }
    }

    public static class TaskFlowListEvent{}

    /**
     * Holds a single int type with no validation; a receiver that branches on it must handle any
     * value the sender supplies.
     */
    public static class TaskListEvent{

        private int type;

        public TaskListEvent(int type){
            this.type = type;
        }

        public int getType(){
            return type;
        }
    }

    public static class CarListEvent{}

    public static class PushReportShareEvent{}

    /**
     * Wraps one string exactly as given; nothing checks it, so null or an empty string passes
     * through to the receiver unchanged.
     */
    public static class VinScanResultEvent{

        private String vinStr;

        public VinScanResultEvent(String vinStr){
            this.vinStr = vinStr;
        }

        public String getVinStr() {
            return vinStr;
        }
    }

    /**
     * Same shape as VinScanResultEvent but a separate class, so the two cannot stand in for each
     * other wherever a specific type is expected.
     */
    public static class YyjHisotyResultEvent{
        private String vinStr;

        public YyjHisotyResultEvent(String vinStr){
            this.vinStr = vinStr;
        }

        public String getVinStr() {
            return vinStr;
        }
    }

    /**
     * Keeps the bean reference, not a copy, so the receiver sees the sender's object and any later
     * edits made to it.
     */
    public static class AllHisotyResultEvent{

        private MasterHistoryAllListBean mBean;

        public AllHisotyResultEvent(MasterHistoryAllListBean bean){
            this.mBean = bean;
        }

        public MasterHistoryAllListBean getBean() {
            return mBean;
        }
    }

    /**
     * Holds the selected car-list bean by reference, with the same sharing as the history event
     * above.
     */
    public static class CarListSelectResultEvent{

        private MasterCarListBean mCarListBean;

        public CarListSelectResultEvent(MasterCarListBean mCarListBean){
            this.mCarListBean = mCarListBean;
        }

        public MasterCarListBean getCarListBean() {
            return mCarListBean;
        }
    }

    public static class ScanVinEvent{}

    public static class MasterSelectCarModel{
        /**
         * Kept as one String exactly as passed; this class does no splitting or parsing of the ids
         * it may contain.
         */
        private String mCarIds;

        public MasterSelectCarModel(String carIds){
            this.mCarIds = carIds;
        }

        public String getCarIds() {
            return mCarIds;
        }
    }

    public static class MessageCountEvent{
        /**
         * Any int is accepted, including zero or a negative number, and getUnReadCount returns it
         * as is.
         */
        private int unReadCount;

        public MessageCountEvent(int count){
            this.unReadCount = count;
        }

        public int getUnReadCount() {
            return unReadCount;
        }
    }

    public static class MessageListEvent{}

    public static class VinResultEvent{}

    public static class ScanCarNoUIEvent{}

    /**
     * Constructor order is level, first id, second id, third id, then name.
     */
    public static class SelectProjectCategoryEvent{

        private int mLevel;
        private String mCategoryId;
        private String mSecondCategoryId;
        private String mThirdCategoryId;
        private String mCategoryName;

        /**
         * All three id strings are stored whatever the level is, so a receiver reading a level-one
         * event gets whatever the sender put in the second and third slots and should look at
         * getLevel before trusting them.
         */
        public SelectProjectCategoryEvent(int level, String cateId, String secondCateId, String thirdCateId, String name){
            this.mLevel = level;
            this.mCategoryId = cateId;
            this.mSecondCategoryId = secondCateId;
            this.mThirdCategoryId = thirdCateId;
            this.mCategoryName = name;
        }

        public String getCategoryId() {
            return mCategoryId;
        }

        public int getLevel() {
            return mLevel;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public String getSecondCategoryId() {
            return mSecondCategoryId;
        }

        public String getThirdCategoryId() {
            return mThirdCategoryId;
        }
    }

    public static class SelectGoodCategoryEvent{

        /**
         * Filled from the constructor's last argument, bl, and returned by isSecondCate.
         */
        private boolean isSecondCate;
        private String mFirstCateId;
        private String mFirstCateName;
        private GoodCategoryBean mGoodCategoryBean;

        /**
         * The bean comes first, then the first-level id and name, then the flag; the two Strings
         * share a type, so swapping them compiles silently.
         */
        public SelectGoodCategoryEvent(GoodCategoryBean bean, String firstCateId, String mFirstCateName, boolean bl){
            this.mGoodCategoryBean = bean;
            this.mFirstCateId = firstCateId;
            this.mFirstCateName = mFirstCateName;
            this.isSecondCate = bl;
        }

        public String getFirstCateId() {
            return mFirstCateId;
        }

        public String getFirstCateName() {
            return mFirstCateName;
        }

        public GoodCategoryBean getGoodCategoryBean() {
            return mGoodCategoryBean;
        }

        public boolean isSecondCate() {
            return isSecondCate;
        }
    }

    public static class SelectGoodBrandEvent{

        private BrandListBean mGoodBrandBean;

        public SelectGoodBrandEvent(BrandListBean brandBean){
            this.mGoodBrandBean = brandBean;
        }

        public BrandListBean getGoodBrandBean() {
            return mGoodBrandBean;
        }
    }

    public static class SelectProjectEvent{

        /**
         * The list is shared with the sender: if the sender clears it after creating the event, a
         * receiver calling getList finds it empty.
         */
        private List<ProjectSelectRsp.DataBean.PageDataBean> list;

        public SelectProjectEvent(List<ProjectSelectRsp.DataBean.PageDataBean> list) {
            this.list = list;
        }

        public List<ProjectSelectRsp.DataBean.PageDataBean> getList() {
            return list;
        }
    }

    public static class SelectGoodEvent{

        /**
         * Same sharing rule as SelectProjectEvent: the goods list is the sender's own instance,
         * not a snapshot.
         */
        private List<GoodSelectRsp.DataBean.PageDataBean > list;

        public SelectGoodEvent(List<GoodSelectRsp.DataBean.PageDataBean> list) {
            this.list = list;
        }

        public List<GoodSelectRsp.DataBean.PageDataBean> getList() {
            return list;
        }
    }

    /**
     * Wraps one selected service-type bean by reference.
     */
    public static class SelectServiceTypeEvent{

        private ServiceTypeListBean mServiceTypeListBean;

        public SelectServiceTypeEvent(ServiceTypeListBean bean){
            this.mServiceTypeListBean = bean;
        }

        public ServiceTypeListBean getServiceTypeListBean() {
            return mServiceTypeListBean;
        }
    }

    /**
     * Wraps one booking-type bean by reference.
     */
    public static class BespeakServiceTypeEvent{
        private BespeakTypeBean mBespeakTypeBean;

        public BespeakServiceTypeEvent(BespeakTypeBean bean){
            this.mBespeakTypeBean = bean;
        }

        public BespeakTypeBean getBespeakTypeBean() {
            return mBespeakTypeBean;
        }
    }

    /**
     * Wraps one card-category bean by reference.
     */
    public static class CardCategoryEvent{

        private CardCategoryBean mCardCategoryBean;

        public CardCategoryEvent(CardCategoryBean bean) {
            mCardCategoryBean = bean;
        }

        public CardCategoryBean getCardCategoryBean() {
            return mCardCategoryBean;
        }
    }

    /**
     * Pairs an order-goods bean with an int position; the position is not bounds-checked here, so
     * a receiver using it as a list index must check it against its own list.
     */
    public static class UpdateOrderDetailGoodEvent{

        private int position;
        private OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean mGoodBean;

        public UpdateOrderDetailGoodEvent(OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean bean, int pos) {
            mGoodBean = bean;
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }

        public OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean getGoodBean() {
            return mGoodBean;
        }
    }

    /**
     * Same fields and constructor as the two classes after it; only the class type separates the
     * three, so each kind of receiver picks out its own.
     */
    public static class UpdateCheckItemGoodEvent{
        private int position;
        private GoodSelectRsp.DataBean.PageDataBean mGoodBean;

        public UpdateCheckItemGoodEvent(GoodSelectRsp.DataBean.PageDataBean bean, int pos){
            this.mGoodBean = bean;
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }

        public GoodSelectRsp.DataBean.PageDataBean getGoodBean() {
            return mGoodBean;
        }
    }

    /**
     * Bean first, position second, as in UpdateCheckItemGoodEvent.
     */
    public static class UpdateOpenBillGoodEvent{
        private int position;
        private GoodSelectRsp.DataBean.PageDataBean mGoodBean;

        public UpdateOpenBillGoodEvent(GoodSelectRsp.DataBean.PageDataBean bean, int pos){
            this.mGoodBean = bean;
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }

        public GoodSelectRsp.DataBean.PageDataBean getGoodBean() {
            return mGoodBean;
        }
    }

    /**
     * Bean first, position second; the position is stored without checks.
     */
    public static class UpdateBespeakAddGoodEvent{
        private int position;
        private GoodSelectRsp.DataBean.PageDataBean mGoodBean;

        public UpdateBespeakAddGoodEvent(GoodSelectRsp.DataBean.PageDataBean bean, int pos){
            this.mGoodBean = bean;
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }

        public GoodSelectRsp.DataBean.PageDataBean getGoodBean() {
            return mGoodBean;
        }
    }

    /**
     * Pairs a project bean with a position; unlike the three classes after it, the bean type here
     * is ProjectListBean rather than the select-response page bean.
     */
    public static class UpdateProjectEvent{

        private int position;
        private ProjectListBean mProjectListBean;

        public UpdateProjectEvent(ProjectListBean bean, int pos){
            this.mProjectListBean = bean;
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }

        public ProjectListBean getProjectListBean() {
            return mProjectListBean;
        }
    }

    /**
     * Same fields as UpdateCheckItemProjectEvent and UpdateBespeakAddProjectEvent; only the class
     * type tells them apart.
     */
    public static class UpdateOpenBillProjectEvent{

        private int position;
        private ProjectSelectRsp.DataBean.PageDataBean mProjectListBean;

        public UpdateOpenBillProjectEvent(ProjectSelectRsp.DataBean.PageDataBean bean, int pos){
            this.mProjectListBean = bean;
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }

        public ProjectSelectRsp.DataBean.PageDataBean getProjectListBean() {
            return mProjectListBean;
        }
    }

    /**
     * Bean first, position second, with no check on the position.
     */
    public static class UpdateCheckItemProjectEvent{

        private int position;
        private ProjectSelectRsp.DataBean.PageDataBean mProjectListBean;

        public UpdateCheckItemProjectEvent(ProjectSelectRsp.DataBean.PageDataBean bean, int pos){
            this.mProjectListBean = bean;
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }

        public ProjectSelectRsp.DataBean.PageDataBean getProjectListBean() {
            return mProjectListBean;
        }
    }

    /**
     * Bean first, position second, with no check on the position.
     */
    public static class UpdateBespeakAddProjectEvent{

        private int position;
        private ProjectSelectRsp.DataBean.PageDataBean mProjectListBean;

        public UpdateBespeakAddProjectEvent(ProjectSelectRsp.DataBean.PageDataBean bean, int pos){
            this.mProjectListBean = bean;
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }

        public ProjectSelectRsp.DataBean.PageDataBean getProjectListBean() {
            return mProjectListBean;
        }
    }

    /**
     * Despite the field name, the bean held is an order item, the parent type of the goods bean
     * carried by UpdateOrderDetailGoodEvent.
     */
    public static class UpdateOrderDetailProjectEvent{

        private int position;
        private OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean mProjectListBean;

        public UpdateOrderDetailProjectEvent(OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean bean, int pos){
            this.mProjectListBean = bean;
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }

        public OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean getProjectListBean() {
            return mProjectListBean;
        }
    }

    /**
     * Carries only a position int, returned unchanged by getPosition.
     */
    public static class OrderListUIEvent{

        private int position;

        public OrderListUIEvent(int pos){
            this.position = pos;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class ProjectManagerUIEvent{}

    public static class CardCategoryListEvent{}

    /**
     * Unlike CardCategoryEvent this also carries a position; the constructor takes the bean first,
     * then the position.
     */
    public static class CardCategoryListPositionEvent{

        private int mPosition;
        private CardCategoryBean mCardCategoryBean;

        public CardCategoryListPositionEvent(CardCategoryBean bean, int pos){
            this.mCardCategoryBean = bean;
            this.mPosition = pos;
        }

        public CardCategoryBean getCardCategoryBean() {
            return mCardCategoryBean;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    public static class RefrehUserListEvent{}

    /**
     * Holds a status int with no check; the receiver decides what each value selects.
     */
    public static class RefrehBespeakListEvent{
        private int mStatus;

        public RefrehBespeakListEvent(int status){
            this.mStatus = status;
        }

        public int getStatus() {
            return mStatus;
        }
    }

    /**
     * Wraps one scanned string exactly as given, with no format check.
     */
    public static class CarNoScanEvent{
        private String mCarNo;

        public CarNoScanEvent(String carNo){
            this.mCarNo = carNo;
        }

        public String getCarNo() {
            return mCarNo;
        }
    }

    public static class UserDetailRrfreshUIEvent{}

    public static class CardManagerListEvent{}

    public static class StoreOrderDetailEvent{}

    public static class CouponsManagerListEvent{}

    public static class StockListEvent{}

    /**
     * Holds a level int with no range check.
     */
    public static class StockCategoryListEvent{

        private int mLevel;

        public StockCategoryListEvent(int level){
            this.mLevel = level;
        }

        public int getLevel() {
            return mLevel;
        }
    }

    public static class ProjectCateListEvent{}

    public static class ProjectCateCloudAddEvent{}

    public static class StockBrandListEvent{}

    /**
     * Wraps one coupon bean by reference.
     */
    public static class SelectCouponsEvent{

        private CouponListBean mCouponListBean;

        public SelectCouponsEvent(CouponListBean bean){
            this.mCouponListBean = bean;
        }

        public CouponListBean getCouponListBean() {
            return mCouponListBean;
        }
    }

    /**
     * Fields are named owner while the constructor parameters are named user; the first argument
     * lands in ownerId and the second in ownerName.
     */
    public static class SelectUserEvent{

        private String ownerId;
        private String ownerName;

        public SelectUserEvent(String userId, String userName){
            this.ownerId = userId;
            this.ownerName = userName;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getOwnerName() {
            return ownerName;
        }
    }

    /**
     * Wraps one coupon entry from the selection response by reference.
     */
    public static class CouponSelectListEvent{

        private CouponSelectListRsp.DataBean.CouponList mCouponListBean;

        public CouponSelectListEvent(CouponSelectListRsp.DataBean.CouponList bean){
            this.mCouponListBean = bean;
        }

        public CouponSelectListRsp.DataBean.CouponList getCouponListBean() {
            return mCouponListBean;
        }
    }

    /**
     * Constructor order is bean, position, type; both trailing parameters are int, so swapping
     * them compiles but gives the receiver the wrong values.
     */
    public static class UpdateCardCategoryProjectEvent{
        private int mType;
        private int position;
        private ProjectSelectRsp.DataBean.PageDataBean mProjectListBean;

        public UpdateCardCategoryProjectEvent(ProjectSelectRsp.DataBean.PageDataBean bean, int pos, int type){
            this.mProjectListBean = bean;
            this.position = pos;
            this.mType = type;
        }

        public int getPosition() {
            return position;
        }

        public ProjectSelectRsp.DataBean.PageDataBean getProjectListBean() {
            return mProjectListBean;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Same argument order as UpdateCardCategoryProjectEvent, bean, position, type, with the same
     * risk of swapping the two ints.
     */
    public static class UpdateCardCategoryGoodEvent{

        private int type;
        private int position;
        private GoodSelectRsp.DataBean.PageDataBean mGoodBean;

        public UpdateCardCategoryGoodEvent(GoodSelectRsp.DataBean.PageDataBean bean, int pos, int type){
            this.mGoodBean = bean;
            this.position = pos;
            this.type = type;
        }

        public GoodSelectRsp.DataBean.PageDataBean getGoodBean() {
            return mGoodBean;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }
    }

    public static class StoreOrderManagerUIEvent{}
    
    /**
     * Holds a type int only; any value passes through to getType.
     */
    public static class GoodCateBrandList{
       
        private int mType;

        public GoodCateBrandList(int type){
            this.mType = type;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Same shape as GoodCateBrandList, a single unchecked type int, but a separate class, so
     * receivers of one do not pick up the other.
     */
    public static class GoodListEvent{

        private int mType;

        public GoodListEvent(int type){
            this.mType = type;
        }

        public int getType() {
            return mType;
        }
    }
}
