package com.caldavia.android_builder.modules.reselling;

import static org.junit.Assert.assertEquals;

import com.caldavia.android_builder.modules.reselling.dataSource.MockResellingRepository;
import com.caldavia.android_builder.modules.reselling.newStruct.viewModel.ResellingUITranslator;
import com.caldavia.android_builder.modules.reselling.pojos.CatalogUIState;
import com.caldavia.android_builder.modules.reselling.pojos.FilterOptions;
import com.caldavia.android_builder.modules.reselling.utils.ResellingFilterer;

import org.junit.Test;

/** The catalog shows the repository's items through the filter options the filter screen sends. */
public class ResellingCatalogTest {

    @Test
    public void catalogShowsOnlyTheItemsTheOptionsLetThrough() {
        ResellingUITranslator translator = new ResellingUITranslator(new ResellingFilterer());
        MockResellingRepository repository = new MockResellingRepository();

        CatalogUIState all = translator.translateToCatalogUIState(repository.items().blockingFirst(), FilterOptions.newBuilder().build());
        CatalogUIState cheap = translator.translateToCatalogUIState(repository.items().blockingFirst(),
                FilterOptions.newBuilder().maxPrice(20.0).build());

        assertEquals(3, all.getItems().size());
        assertEquals(1, cheap.getItems().size());
        assertEquals("Libros de texto", cheap.getItems().get(0).name);
    }
}
