package com.dralevia.yjtool.util.tool.core.ui;

import android.view.View;

/**
 * Something that can be added to a view.
 */
public interface ObjectInterface {
	void addTo(View view);
}
