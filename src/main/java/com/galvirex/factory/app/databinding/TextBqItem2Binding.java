/*
 * Wraps the text_bq_item2 layout, whose root is a LinearLayout. inflate builds
 * R.layout.text_bq_item2, and bind finds bq_iv and bq_tv under the root and stores both with it. A
 * missing child stops binding with a NullPointerException that names its id.
 */
package com.galvirex.factory.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvirex.factory.app.R;

/**
 * A view binding class for the layout file {@code text_bq_item2.xml}.
 */
public final class TextBqItem2Binding implements ViewBinding {
	/**
	 * A LinearLayout root, so getRoot() and layout are typed as LinearLayout.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView bqIv;

	@NonNull
	public final TextView bqTv;

	/**
	 * Filled with the root itself in bind, not with a child view.
	 */
	@NonNull
	public final LinearLayout layout;

	private TextBqItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView bqIv,
			@NonNull TextView bqTv, @NonNull LinearLayout layout) {
		this.rootView = rootView;
		this.bqIv = bqIv;
		this.bqTv = bqTv;
		this.layout = layout;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TextBqItem2Binding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent; the result stays detached until the caller adds it somewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TextBqItem2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// false makes inflate return the layout root instead of parent; addView then attaches it,
		// which needs a non-null parent.
		View root = inflater.inflate(R.layout.text_bq_item2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextBqItem2Binding bind(@NonNull View rootView) {
		// A failed lookup leaves the block with its id for the error below.
		int id;
		missingId: {
			id = R.id.bq_iv;
			ImageView bqIv = ViewBindings.findChildViewById(rootView, id);
			if (bqIv == null) {
				break missingId;
			}

			id = R.id.bq_tv;
			TextView bqTv = ViewBindings.findChildViewById(rootView, id);
			if (bqTv == null) {
				break missingId;
			}

			// The cast comes after both lookups, so a wrong root type throws ClassCastException
			// only once both children were found.
			LinearLayout layout = (LinearLayout) rootView;

			return new TextBqItem2Binding((LinearLayout) rootView, bqIv, bqTv, layout);
		}
		// For example, bq_iv present and bq_tv absent puts the resource name of bq_tv in the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
