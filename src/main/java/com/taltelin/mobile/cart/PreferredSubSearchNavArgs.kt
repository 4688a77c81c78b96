/*
 * Carries the four arguments for the preferred-substitute search screen and converts them to and
 * from a Bundle and a SavedStateHandle. The writers store each value under a fixed key ("item",
 * "basketType", "fulfillmentType", "banner"), and the readers look up those same keys, so a key
 * renamed on one side must be renamed on the other. CartItem, BasketType and FulfillmentType are
 * stored as Parcelable when their class implements it, and as Serializable otherwise; banner is
 * stored as a plain string. Every argument is required: the readers throw rather than fall back to
 * a default when a value is absent or null.
 */
package com.taltelin.mobile.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class PreferredSubSearchNavArgs (
  val item: CartItem,
  val basketType: BasketType,
  val fulfillmentType: FulfillmentType,
  val banner: String
) : NavArgs {
  /**
   * Builds a Bundle that fromBundle can read back into an equal instance. Each type check runs on
   * the class, not on the value, so a given type always takes the same branch. A type that is
   * neither Parcelable nor Serializable fails here with UnsupportedOperationException, before the
   * Bundle is ever handed on.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CartItem::class.java)) {
      result.putParcelable("item", this.item as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
      result.putSerializable("item", this.item as Serializable)
    } else {
      throw UnsupportedOperationException(CartItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BasketType::class.java)) {
      result.putParcelable("basketType", this.basketType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BasketType::class.java)) {
      // There is no cast here because putSerializable takes a Serializable, so this line compiles
      // only while BasketType is itself Serializable.
      result.putSerializable("basketType", this.basketType)
    } else {
      throw UnsupportedOperationException(BasketType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
      result.putParcelable("fulfillmentType", this.fulfillmentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
      // As with basketType, the uncast call ties compilation to FulfillmentType being
      // Serializable.
      result.putSerializable("fulfillmentType", this.fulfillmentType)
    } else {
      throw UnsupportedOperationException(FulfillmentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The banner needs no type check because a String always fits putString.
    result.putString("banner", this.banner)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, and
   * fromSavedStateHandle reads the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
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
      result.set("basketType", this.basketType)
    } else {
      throw UnsupportedOperationException(BasketType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
      result.set("fulfillmentType", this.fulfillmentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FulfillmentType::class.java)) {
      result.set("fulfillmentType", this.fulfillmentType)
    } else {
      throw UnsupportedOperationException(FulfillmentType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("banner", this.banner)
    return result
  }

  companion object {
    /**
     * Reads the keys in a fixed order and stops at the first problem. A missing key or a null
     * value throws IllegalArgumentException naming that argument. A type that is neither
     * Parcelable nor Serializable throws UnsupportedOperationException, and a value of the wrong
     * class fails on its cast. For example, a Bundle that holds only "item" and "basketType"
     * passes both of those checks, throws for "fulfillmentType", and never reaches "banner".
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreferredSubSearchNavArgs {
      // The Bundle needs the app's class loader to rebuild app-defined Parcelable values such as
      // CartItem; without it, unmarshalling them can fail with ClassNotFoundException.
      bundle.setClassLoader(PreferredSubSearchNavArgs::class.java.getClassLoader())
      val __item : CartItem?
      if (bundle.containsKey("item")) {
        if (Parcelable::class.java.isAssignableFrom(CartItem::class.java) ||
            Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
          // Both storage forms are read back the same way, with an untyped get and a nullable
          // cast, so an explicitly stored null reaches the null check below instead of failing the
          // cast.
          __item = bundle.get("item") as CartItem?
        } else {
          throw UnsupportedOperationException(CartItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected separately from a missing key, so the
        // two error messages tell the cases apart.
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
        // getString returns null both for a stored null and for a "banner" value that is not a
        // String, so both cases end at the exception below.
        __banner = bundle.getString("banner")
        if (__banner == null) {
          throw IllegalArgumentException("Argument \"banner\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"banner\" is missing and does not have an android:defaultValue")
      }
      // By this point every local is non-null, so the nullable declarations smart-cast into the
      // non-null constructor parameters.
      return PreferredSubSearchNavArgs(__item, __basketType, __fulfillmentType, __banner)
    }

    /**
     * Applies the same key order, checks and exceptions as fromBundle, but reads a
     * SavedStateHandle and needs no class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreferredSubSearchNavArgs {
      val __item : CartItem?
      if (savedStateHandle.contains("item")) {
        if (Parcelable::class.java.isAssignableFrom(CartItem::class.java) ||
            Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
          // As in fromBundle, the value is fetched untyped and then cast, so a stored null reaches
          // the null check below.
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
        // The expected type is taken from the String? declaration, so a stored null lands in the
        // check below.
        __banner = savedStateHandle["banner"]
        if (__banner == null) {
          throw IllegalArgumentException("Argument \"banner\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"banner\" is missing and does not have an android:defaultValue")
      }
      // Because every check either throws or assigns, the instance is only built when all four
      // arguments were present and non-null.
      return PreferredSubSearchNavArgs(__item, __basketType, __fulfillmentType, __banner)
    }
  }
}
