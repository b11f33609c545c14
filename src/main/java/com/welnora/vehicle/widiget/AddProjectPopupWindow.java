/*
 * Builds a popup menu with three options: add a project, add a cloud project and manage project
 * categories. Each click starts the matching activity from the given context and then dismisses
 * the popup, and only the first option sends an extra. The constructor sets content, width and
 * focus but does not show the window.
 */
package com.welnora.vehicle.widiget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ui.project.CloudProjectAddActivity;
import com.welnora.vehicle.ui.project.ProjectAddActivity;
import com.welnora.vehicle.ui.project.category.ProjectCategoryManagerActivity;
import com.welnora.vehicle.utils.BaseUtils;

public class AddProjectPopupWindow extends PopupWindow {


    public AddProjectPopupWindow(final Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.popup_add_project, null);
        TextView tvAddProject = (TextView) view.findViewById(R.id.tv_add_project);
        TextView tvAddCloudProject = (TextView) view.findViewById(R.id.tv_add_cloud_project);
        TextView tvCategoryManager = (TextView) view.findViewById(R.id.tv_category_manager);

        tvAddProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProjectAddActivity.class);
                Bundle bundle = new Bundle();
                // opType 0 goes with the plain add option only. The cloud and category screens are
                // started with bare intents.
                bundle.putInt("opType", 0);
                intent.putExtras(bundle);
                context.startActivity(intent);
                dismiss();
            }
        });

        tvAddCloudProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CloudProjectAddActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });

        // Category management sits in the same menu and, like the other two options, closes the
        // popup after starting its screen.
        tvCategoryManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProjectCategoryManagerActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });

        // No background drawable is set, so only the inflated layout is drawn. Width is 80 through
        // BaseUtils.dp2px and height follows the content.
        this.setBackgroundDrawable(null);
        this.setContentView(view);
        this.setWidth(BaseUtils.dp2px(context, 80.0F));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
    }
}
