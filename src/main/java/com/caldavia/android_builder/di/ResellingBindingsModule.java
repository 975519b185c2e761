package com.caldavia.android_builder.di;

import com.caldavia.android_builder.modules.reselling.dataSource.MainResellingRepository;
import com.caldavia.android_builder.modules.reselling.dataSource.ResellingRepository;

import dagger.Binds;

@dagger.Module
abstract class ResellingBindingsModule {

    /**
     * Requests for ResellingRepository receive MainResellingRepository, with one instance per
     * activity scope.
     */
    @ActivityScoped
    @Binds
    abstract ResellingRepository bindBaseItemsProvider(MainResellingRepository mainResellingRepository);
}
