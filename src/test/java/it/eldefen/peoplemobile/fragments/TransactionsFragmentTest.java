/*
 * Follows a card transaction into a new expense report. From the reports list, two fab taps open
 * the transactions, and the Trattoria Milano row opens a form filled from it. Saving then sends a
 * container to HrServer. row is ContainerFragmentTest's static helper that finds a list row by the
 * text of one of its views.
 */
package it.eldefen.peoplemobile.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import standin.HrServer;

import static it.eldefen.peoplemobile.fragments.ContainerFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TransactionsFragmentTest extends AppTest {

  @Test
  @SuppressWarnings("unchecked")
  public void anExpenseMadeFromATransactionGoesIntoANewReportAndLinksIt() throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.containersMasterFragment);
    waitUntil(() -> shown(R.id.fab));
    tap(R.id.fab);
    tap(R.id.fab2);
    waitUntil(() -> row(view(R.id.transactions), R.id.transaction_item_description, "Trattoria Milano | Milan") != null);
    tap(row(view(R.id.transactions), R.id.transaction_item_description, "Trattoria Milano | Milan"));

    // The form comes filled in from the transaction and its favourite category
    waitUntil(() -> "Meals".equals(text(R.id.category_autocomplete)));
    // The cost is prefilled from the transaction's amount.
    assertEquals("23.4", ((TextInputLayout) view(R.id.cost)).getEditText().getText().toString());
    type(R.id.container_description, "Milan dinner");
    shadowOf(mActivity).clickMenuItem(R.id.menu_options_save);

    waitUntil(() -> HrServer.find("containers", "d", "Milan dinner") != null);
    List<Map<String, Object>> expenses = (List<Map<String, Object>>) HrServer.find("containers", "d", "Milan dinner").get("spese");
    // The expense links back to the transaction through straextid TR-1, and its value is compared
    // as the double 23.4.
    assertEquals("TR-1", expenses.get(0).get("straextid"));
    assertEquals(23.4, expenses.get(0).get("val"));
    // The transaction's state becomes 3.0 once linked, which is why the list below ends empty.
    assertEquals(3.0, HrServer.find("expenseTransactions", "transid", "TR-1").get("transst"));
    // Back on the transactions, the linked one is gone
    waitUntil(() -> shown(R.id.transactions) && ((RecyclerView) view(R.id.transactions)).getAdapter().getItemCount() == 0);
  }
}
