/*
 * Declares an empty DialogFragment subclass that adds no behaviour of its own.
 */
package com.obnorel.client_android.ui

import androidx.fragment.app.DialogFragment

class ActionDialog : DialogFragment()
