/*
 * Holds four required, non-null values (a cart item, a basket type, a fulfillment type and a
 * banner string) and converts them to and from a Bundle and a SavedStateHandle under the fixed
 * keys "item", "basketType", "fulfillmentType" and "banner". toBundle pairs with fromBundle and
 * toSavedStateHandle with fromSavedStateHandle, so the key strings and value kinds written on one
 * side must stay identical to those read on the other. Each of the three object values is stored
 * as Parcelable when its declared class implements Parcelable, otherwise as Serializable, and any
 * other class makes conversion throw UnsupportedOperationException. Readers check keys in
 * declaration order and throw IllegalArgumentException at the first one missing or null, so no
 * partly filled instance is returned.
 */
package com.taltelin.mobile.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import java.io.Serializable

/**
 * Implements NavArgs; as a data class, two instances with equal fields compare equal, and since
 * all four properties are non-null, every reader must reject absent or null values before
 * construction.
 */
public data class PreferredSubSearchFragmentArgs(
  public val item: CartItem,
  public val basketType: BasketType,
  public val fulfillmentType: FulfillmentType,
  public val banner: String
) : NavArgs {
  /**
   * The type checks run on the declared classes, not on the runtime values, so the same branch is
   * taken on every call. A class implementing both Parcelable and Serializable takes the
   * Parcelable branch because that interface is tested first.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(CartItem::class.java)) {
      result.putParcelable("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
      result.putSerializable("item", this.item as Serializable)
    } else {
      // Reached only when the declared class implements neither interface; the partly filled
      // Bundle is then dropped without being returned.
      throw UnsupportedOperationException(CartItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BasketType::class.java)) {
      result.putParcelable("basketType", this.basketType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BasketType::class.java)) {
      result.putSerializable("basketType", this.basketType as Serializable)
    } else {
      throw UnsupportedOperationException(BasketType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
      result.putParcelable("fulfillmentType", this.fulfillmentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
      result.putSerializable("fulfillmentType", this.fulfillmentType as Serializable)
    } else {
      throw UnsupportedOperationException(FulfillmentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The banner is a plain String and needs no type check; an empty string is stored as is and
    // later passes fromBundle's null check.
    result.putString("banner", this.banner)
    return result
  }

  /**
   * Mirrors toBundle key for key so that fromSavedStateHandle can read the result; the casts only
   * pick the static type handed to set.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CartItem::class.java)) {
      result.set("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
      result.set("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(CartItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BasketType::class.java)) {
      result.set("basketType", this.basketType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BasketType::class.java)) {
      result.set("basketType", this.basketType as Serializable)
    } else {
      throw UnsupportedOperationException(BasketType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
      result.set("fulfillmentType", this.fulfillmentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
      result.set("fulfillmentType", this.fulfillmentType as Serializable)
    } else {
      throw UnsupportedOperationException(FulfillmentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("banner", this.banner)
    return result
  }

  public companion object {
    /**
     * Reads keys in the order item, basketType, fulfillmentType, banner. For example, a Bundle
     * holding the first three keys but no banner passes three reads and then fails at the
     * missing-banner branch.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PreferredSubSearchFragmentArgs {
      // The class loader is set before any get so that Parcelable values of app classes can be
      // unmarshalled when the first key is read.
      bundle.classLoader = PreferredSubSearchFragmentArgs::class.java.classLoader
      val __item : CartItem?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(CartItem::class.java) ||
            Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
          // A present key holding a value of another type fails this cast with ClassCastException
          // rather than the IllegalArgumentException used for missing or null values.
          __item = bundle.get("item") as CartItem?
        } else {
          throw UnsupportedOperationException(CartItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null gets a different message from a missing key, so
        // the two cases can be told apart.
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      val __basketType : BasketType?
      if (bundle.containsKey("basketType")) {
        if (Parcelable::class.java.isAssignableFrom(BasketType::class.java) ||
            Serializable::class.java.isAssignableFrom(BasketType::class.java)) {
          __basketType = bundle.get("basketType") as BasketType?
        } else {
          throw UnsupportedOperationException(BasketType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__basketType == null) {
          throw IllegalArgumentException("Argument \"basketType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"basketType\" is missing and does not have an android:defaultValue")
      }
      val __fulfillmentType : FulfillmentType?
      if (bundle.containsKey("fulfillmentType")) {
        if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java) ||
            Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
          __fulfillmentType = bundle.get("fulfillmentType") as FulfillmentType?
        } else {
          throw UnsupportedOperationException(FulfillmentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fulfillmentType == null) {
          throw IllegalArgumentException("Argument \"fulfillmentType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fulfillmentType\" is missing and does not have an android:defaultValue")
      }
      val __banner : String?
      if (bundle.containsKey("banner")) {
        // getString yields null both for an explicit null and for a non-String value under this
        // key, so either case ends in the null-value exception below.
        __banner = bundle.getString("banner")
        if (__banner == null) {
          throw IllegalArgumentException("Argument \"banner\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"banner\" is missing and does not have an android:defaultValue")
      }
      return PreferredSubSearchFragmentArgs(__item, __basketType, __fulfillmentType, __banner)
    }

    /**
     * Applies the same checks in the same order as fromBundle, but reads from the handle without
     * setting a class loader, and its null-value messages lack the trailing period.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PreferredSubSearchFragmentArgs {
      val __item : CartItem?
      if (savedStateHandle.contains("item")) {
        if (Parcelable::class.java.isAssignableFrom(CartItem::class.java) ||
            Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
          __item = savedStateHandle.get<Any?>("item") as CartItem?
        } else {
          throw UnsupportedOperationException(CartItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__item == null) {
          throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
      }
      val __basketType : BasketType?
      if (savedStateHandle.contains("basketType")) {
        if (Parcelable::class.java.isAssignableFrom(BasketType::class.java) ||
            Serializable::class.java.isAssignableFrom(BasketType::class.java)) {
          __basketType = savedStateHandle.get<Any?>("basketType") as BasketType?
        } else {
          throw UnsupportedOperationException(BasketType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__basketType == null) {
          throw IllegalArgumentException("Argument \"basketType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"basketType\" is missing and does not have an android:defaultValue")
      }
      val __fulfillmentType : FulfillmentType?
      if (savedStateHandle.contains("fulfillmentType")) {
        if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java) ||
            Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
          __fulfillmentType = savedStateHandle.get<Any?>("fulfillmentType") as FulfillmentType?
        } else {
          throw UnsupportedOperationException(FulfillmentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fulfillmentType == null) {
          throw IllegalArgumentException("Argument \"fulfillmentType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fulfillmentType\" is missing and does not have an android:defaultValue")
      }
      val __banner : String?
      if (savedStateHandle.contains("banner")) {
        // Unlike fromBundle, the banner goes through a cast here, so a non-String value throws
        // ClassCastException instead of being treated as null.
        __banner = savedStateHandle.get<Any?>("banner") as String?
        if (__banner == null) {
          throw IllegalArgumentException("Argument \"banner\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"banner\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all four values passed their checks, so the smart-cast non-null locals
      // fill the constructor.
      return PreferredSubSearchFragmentArgs(__item, __basketType, __fulfillmentType, __banner)
    }
  }
}
