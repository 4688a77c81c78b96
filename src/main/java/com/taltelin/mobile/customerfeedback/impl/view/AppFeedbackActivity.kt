/*
 * Hosts the feedback web form fragment and carries out the phone actions that the form's web
 * client asks for. On creation it reuses the fragment already in the content container, as after a
 * configuration change, or adds a new one. Back presses go to the fragment first, so the web
 * history is walked before the activity closes. As the fragment's host, it turns a telephone
 * number into a dial intent or an insert-contact intent, depending on telephony, or shows a dialog
 * that offers to add the number to contacts.
 */
package com.taltelin.mobile.customerfeedback.impl.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.events.supportgroup.InfraSupportGroup
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity

/**
 * Activity for Qualtrics feedback forms
 */
class AppFeedbackActivity : BaseNavigationActivity(R.layout.menu_fragment_container), AppFeedbackFragment.QualtricsFeedbackFragmentHost {

	private lateinit var appFeedbackFragment: AppFeedbackFragment
	override val infraSupportGroup: InfraSupportGroup = InfraSupportGroup.Core

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// After recreation, findFragmentById returns the restored fragment, so a second one is not
		// added on top of it. The as? cast gives null for any other fragment type, and that case
		// also adds a new fragment.
		appFeedbackFragment = supportFragmentManager.findFragmentById(R.id.content_container) as? AppFeedbackFragment
			?: AppFeedbackFragment().also {
				supportFragmentManager.beginTransaction().add(R.id.content_container, it).commit()
			}
	}

	override fun onBackPressed() {
		// The fragment returns true when its web view stepped back a page. Only when there is no
		// history does the default handling close the activity.
		if (!appFeedbackFragment.onBackPressed()) {
			super.onBackPressed()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Only the toolbar's home arrow is handled, by finishing the activity. Any other item
		// returns false, so other handlers can still process it.
		val status = when (item.itemId) {
			android.R.id.home -> {
				finish()
				true
			}
			else -> {
				false
			}
		}
		return status
	}

	override fun startDialIntent(hasTelephony: Boolean, phoneNum: String) {
		startActivity(buildIntentForDialingPhoneNumber(hasTelephony, phoneNum))
	}

	/**
	 * Builds the intent for dialing a phone number
	 *
	 * @param hasTelephony True if the device has telephony, false otherwise
	 * @param phoneNumber The phone number to dial
	 * @return The [Intent] to use to dial the number
	 */
	fun buildIntentForDialingPhoneNumber(
		hasTelephony: Boolean,
		phoneNumber: String
	): Intent = if (hasTelephony) {
		// ACTION_DIAL opens the dialer prefilled with the number, e.g. tel:5551234, without
		// placing the call.
		Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
	} else {
		// Without telephony, the number is offered to a new raw contact through the contacts
		// insert screen.
		Intent(Intent.ACTION_INSERT).apply {
			type = ContactsContract.RawContacts.CONTENT_TYPE
			putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
		}
	}

	override fun startDialog(phoneNumber: String) {
		// The number is the dialog's message, shown with a positive button and a close button.
		AlertDialogFragment.alertDialogFragment(
			getString(R.string.add_to_contract),
			phoneNumber
		)
			.withTitle(getString(R.string.common_phone_number))
			.withCancelButton(getString(R.string.common_close))
			.withClickListener({ _, which ->
				if (which == DialogInterface.BUTTON_POSITIVE) {
					// Only the positive button does anything, and it builds the same insert intent
					// as the non-telephony branch of buildIntentForDialingPhoneNumber.
					val intent = Intent(Intent.ACTION_INSERT)
					intent.type = ContactsContract.RawContacts.CONTENT_TYPE
					intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
					startActivity(intent)
				}
			}, 0)
			.build()
			.showIn(this)
	}
}
