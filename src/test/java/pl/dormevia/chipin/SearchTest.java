/*
 * Opens the search screen from the home toolbar and submits a query into its first SearchView.
 * Each test then waits on text: either a match to tap or the server's no-results message.
 */
package pl.dormevia.chipin;

import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.dormevia.AppDriver;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipinsearch.ChipinSearchActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home toolbar's search: matching fundraisers, a tap opens one; nothing found says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class SearchTest {
    private final AppDriver app = new AppDriver();

    @Test
    public void searchListsMatchesAndOpensOne() throws Exception {
        // The query differs from the title in case and ends with a space.
        search("Schronisk ");
        app.waitFor(() -> app.screen instanceof ChipinSearchActivity && app.shows(FundraiserScreenTest.SHELTER));
        assertFalse(app.shows("Wózek dla Tomka"));
        app.click(FundraiserScreenTest.SHELTER);
        app.waitFor(() -> app.screen instanceof ChipinActivity && app.shows("Anna Nowak"));
    }

    @Test
    public void nothingFoundShowsTheServersMessageAndOkCloses() throws Exception {
        search("hulajnoga");
        app.waitFor(() -> app.shows("Brak zbiórek do wyświetlenia."));
        // Closing the message must start finishing the search screen itself.
        app.click("OK");
        assertTrue(app.screen.isFinishing());
    }

    private void search(String query) throws Exception {
        app.startApp().waitFor(() -> app.shows("Search"));
        app.click("Search");
        // Passing true submits the query as the search key would, rather than only typing it.
        AppDriver.all(app.root(), SearchView.class).get(0).setQuery(query, true);
        app.idle();
    }
}
