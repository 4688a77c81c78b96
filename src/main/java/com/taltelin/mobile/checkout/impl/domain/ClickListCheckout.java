/*
 * Holds the state of a checkout in progress as mutable fields behind getters and setters, and can
 * be written into and rebuilt from an Android Parcel. The fields cover the selected card,
 * unavailable entities, fee, order items, create-order totals and error text, release result and
 * payment card. writeToParcel and the Parcel constructor must visit the fields in the same order,
 * and each nullable Double is preceded by a presence byte. reassignClickListCheckout copies
 * another instance's field references into this one. clearCreateOrderResponse resets only the
 * create-order outcome.
 */
package com.taltelin.mobile.checkout.impl.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.taltelin.mobile.checkout.provider.createorder.CheckoutItem;
import com.taltelin.mobile.checkout.provider.domain.ReleaseOrderResult;
import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.util.app.RelevantEntity;
import com.taltelin.mobile.walletservice.domain.NewPaymentCard;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@kotlin.Deprecated(message = "Consider switching to Checkout.kt if you are making changes here")
@ActivityScope
public class ClickListCheckout implements Parcelable {

    private String selectedCardId;
    private ArrayList<RelevantEntity> unavailableEntities;

    private Double finalFee;

    private List<CheckoutItem> orderItemList;
    private String createOrderErrorTitle;
    private String createOrderErrorBody;
    private Double orderTotal;
    private Double createOrderSubtotal;
    private ReleaseOrderResult orderResult;

    private NewPaymentCard paymentCard;

    /**
     * Dagger uses this empty constructor, so every field starts null, including both lists; each
     * getter can return null until its setter or reassignClickListCheckout has run.
     */
    @Inject
    public ClickListCheckout() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, typed list, flagged Double, typed
     * list, two flagged Doubles, two strings, two parcelables. If one side changes order alone,
     * every later read lands on the wrong bytes.
     */
    protected ClickListCheckout(Parcel in) {
        selectedCardId = in.readString();
        unavailableEntities = in.createTypedArrayList(RelevantEntity.CREATOR);
        // A zero flag means the Double was null and nothing more was written for it. For example,
        // a fee of 4.99 arrives as flag 1 followed by 4.99, while a null fee arrives as flag 0
        // alone.
        if (in.readByte() == 0) {
            finalFee = null;
        } else {
            finalFee = in.readDouble();
        }
        orderItemList = in.createTypedArrayList(CheckoutItem.CREATOR);
        if (in.readByte() == 0) {
            createOrderSubtotal = null;
        } else {
            createOrderSubtotal = in.readDouble();
        }
        if (in.readByte() == 0) {
            orderTotal = null;
        } else {
            orderTotal = in.readDouble();
        }
        createOrderErrorTitle = in.readString();
        createOrderErrorBody = in.readString();
        // Each nested parcelable is read with its own class's loader so that its CREATOR can be
        // found.
        orderResult = in.readParcelable(ReleaseOrderResult.class.getClassLoader());
        paymentCard = in.readParcelable(NewPaymentCard.class.getClassLoader());
    }

    /**
     * Lets Parcel and Bundle rebuild instances through the Parcel constructor; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<ClickListCheckout> CREATOR = new Creator<ClickListCheckout>() {
        @Override
        public ClickListCheckout createFromParcel(Parcel in) {
            return new ClickListCheckout(in);
        }

        @Override
        public ClickListCheckout[] newArray(int size) {
            return new ClickListCheckout[size];
        }
    };

    /**
     * Copies references, not contents. Afterwards this object and checkoutData share the same
     * lists, order result and payment card, so a change made to a list through one object is seen
     * through the other. Every parceled field is copied here, so a new field must be added in this
     * method as well as in both parcel methods.
     */
    public void reassignClickListCheckout(ClickListCheckout checkoutData) {
        this.selectedCardId = checkoutData.selectedCardId;
        this.unavailableEntities = checkoutData.unavailableEntities;
        this.finalFee = checkoutData.finalFee;
        this.orderItemList = checkoutData.orderItemList;
        this.createOrderSubtotal = checkoutData.createOrderSubtotal;
        this.orderTotal = checkoutData.orderTotal;
        this.createOrderErrorTitle = checkoutData.createOrderErrorTitle;
        this.createOrderErrorBody = checkoutData.createOrderErrorBody;
        this.orderResult = checkoutData.orderResult;
        this.paymentCard = checkoutData.paymentCard;
    }

    @Nullable
    public String getSelectedCardId() { return selectedCardId; }

    public void setSelectedCardId(String selectedCardId) {
        this.selectedCardId = selectedCardId;
    }

    public void setFinalFee(Double fee) {
        this.finalFee = fee;
    }

    @Nullable
    public Double getFinalFee() { return finalFee; }

    public ArrayList<RelevantEntity> getUnavailableEntities() {
        return unavailableEntities;
    }

    public void setUnavailableEntities(ArrayList<RelevantEntity> entities) {
        this.unavailableEntities = entities;
    }

    public List<CheckoutItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<CheckoutItem> order) {
        this.orderItemList = order;
    }

    public String getCreateOrderErrorTitle() { return createOrderErrorTitle; }

    public void setCreateOrderErrorTitle(String createOrderErrorTitle) {
        this.createOrderErrorTitle = createOrderErrorTitle;
    }

    public String getCreateOrderErrorBody() {
        return createOrderErrorBody;
    }

    public void setCreateOrderErrorBody(String createOrderErrorBody) {
        this.createOrderErrorBody = createOrderErrorBody;
    }

    public Double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(Double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public Double getCreateOrderSubtotal() { return createOrderSubtotal; }

    public void setCreateOrderSubtotal(Double subtotal) {
        createOrderSubtotal = subtotal;
    }

    public ReleaseOrderResult getOrderResult() {
        return orderResult;
    }

    public void setOrderResult(ReleaseOrderResult orderResult) {
        this.orderResult = orderResult;
    }

    public NewPaymentCard getPaymentCard() {
        return paymentCard;
    }

    public void setPaymentCard(NewPaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    /**
     * Resets only the create-order outcome. The selected card, fee, item list, unavailable
     * entities, release result and payment card keep their values.
     */
    public void clearCreateOrderResponse() {
        this.createOrderSubtotal = null;
        this.orderTotal = null;
        this.createOrderErrorTitle = null;
        this.createOrderErrorBody = null;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selectedCardId);
        dest.writeTypedList(unavailableEntities);
        // A leading byte marks whether a nullable Double value follows
        if (finalFee == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(finalFee);
        }
        // A null list is written as a null marker and is read back as null, not as an empty list.
        dest.writeTypedList(orderItemList);
        if (createOrderSubtotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(createOrderSubtotal);
        }
        if (orderTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(orderTotal);
        }
        dest.writeString(createOrderErrorTitle);
        dest.writeString(createOrderErrorBody);
        // The caller's flags are passed on so that the nested objects are written in the same
        // context.
        dest.writeParcelable(orderResult, flags);
        dest.writeParcelable(paymentCard, flags);
    }
}
