package com.taltelin.mobile.authentication.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.authentication.R
import com.taltelin.mobile.authentication.analytics.AuthComponentType

/**
 * Stands in for a page that needs a signed-in user: it says why, and offers the sign-in page. Once
 * the user has signed in it opens the page again and answers RESULT_OK, so the caller can finish.
 */
class UnauthenticatedFragmentActivity : AppCompatActivity() {
    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            startActivity(Intent(this, intent.getSerializableExtra(EXTRA_RETURN_CLASS) as Class<*>))
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(intent.getIntExtra(EXTRA_TITLE, 0))
        val returnClass = intent.getSerializableExtra(EXTRA_RETURN_CLASS) as Class<*>
        val componentType = intent.getSerializableExtra(EXTRA_COMPONENT_TYPE) as AuthComponentType?
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(intent.getIntExtra(EXTRA_BODY, 0)) })
            addView(Button(context).apply {
                id = R.id.unauthenticated_sign_in
                setText(R.string.unauthenticated_sign_in)
                setOnClickListener {
                    signIn.launch(AuthenticationActivity.buildIntent(this@UnauthenticatedFragmentActivity,
                        returnClass.name, componentType))
                }
            })
        })
    }

    companion object {
        private const val EXTRA_BODY = "unauthenticated_body"
        private const val EXTRA_TITLE = "unauthenticated_title"
        private const val EXTRA_RETURN_CLASS = "unauthenticated_return_class"
        private const val EXTRA_COMPONENT_TYPE = "unauthenticated_component_type"

        /**
         * The page for [returnClass], opened again once the user signs in. This page has no navigation
         * menu, so [navigationMenuSelectionId] is not used.
         */
        fun buildUnauthenticatedFragmentActivity(
            context: Context,
            @StringRes body: Int,
            @StringRes title: Int,
            navigationMenuSelectionId: String,
            returnClass: Class<*>,
            componentType: AuthComponentType,
        ): Intent = Intent(context, UnauthenticatedFragmentActivity::class.java)
            .putExtra(EXTRA_BODY, body)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_RETURN_CLASS, returnClass)
            .putExtra(EXTRA_COMPONENT_TYPE, componentType)
    }
}
