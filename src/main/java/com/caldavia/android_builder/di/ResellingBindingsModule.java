package com.caldavia.android_builder.di;

import com.caldavia.android_builder.modules.reselling.dataSource.MockResellingRepository;
import com.caldavia.android_builder.modules.reselling.dataSource.ResellingRepository;

import dagger.Binds;

@dagger.Module
abstract class ResellingBindingsModule {

    /**
     * Requests for ResellingRepository receive the in-memory MockResellingRepository (the main one
     * has no backend yet), with one instance per activity scope.
     */
    @ActivityScoped
    @Binds
    abstract ResellingRepository bindBaseItemsProvider(MockResellingRepository mockResellingRepository);
}
