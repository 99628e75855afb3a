/*
 * Adds the single manual-confirmation action to the strong authorization toolbar and fetches its
 * icon in the background. The icon URL comes from the environment client and the asset path.
 * Picasso scales the image to the action bar icon height and hands it to a MenuItemIconTarget,
 * which puts it on the item once it has loaded.
 */
package com.payu.android.sdk.payment.ui;

import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

import com.payu.android.sdk.internal.Asset;
import com.payu.android.sdk.internal.DimenSpec;
import com.payu.android.sdk.internal.EnvironmentRestClient;
import com.payu.android.sdk.internal.FixedAspectRatioHeightTransformation;
import com.payu.android.sdk.internal.MenuItemIconTarget;
import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;
import com.squareup.picasso.Picasso;

public class StrongAuthorizationMenuCreator {

    public final Translation translation = TranslationFactory.getInstance();

    /**
     * Kept in a field because Picasso holds targets only weakly, and an unreferenced target could
     * be garbage-collected before the icon arrives.
     */
    public MenuItemIconTarget menuItemIconTarget;
    public final com.squareup.picasso.Picasso picasso;
    public final Resources resources;
    public final EnvironmentRestClient restClient;

    public StrongAuthorizationMenuCreator(com.squareup.picasso.Picasso picasso, Resources resources, EnvironmentRestClient restClient) {
        this.picasso = picasso;
        this.resources = resources;
        this.restClient = restClient;
    }

    public boolean createOptionsMenu(Menu menu) {
        final MenuItem menuItem = addMenuItem(menu);
        this.menuItemIconTarget = new MenuItemIconTarget(menuItem, resources);

        picasso.load(restClient.buildUrl(Asset.IC_CHECK_TOOLBAR.getPath()))
                .transform(new FixedAspectRatioHeightTransformation(resources, DimenSpec.LOLLIPOP_ACTION_BAR_ICON_HEIGHT))
                .into(menuItemIconTarget);
        // Returning true tells Android to display the menu. The item appears right away with its
        // text, and the icon is added when it loads.
        return true;
    }

    private MenuItem addMenuItem(Menu menu) {
        // 5 is the item id checked in StrongAuthorizationActivity.onOptionsItemSelected
        return menu.add(
                Menu.NONE,
                5,
                Menu.NONE,
                translation.translate(TranslationKey.MANUAL_CONFIRMATION_BUTTON)
        );
    }
}
