/*
 * One injected singleton that holds the parsed menu result and the general data in public fields,
 * which stay null until some caller assigns them.
 */
package com.caldavia.android_builder.config;

import com.caldavia.android_builder.config.pojos.generalData.GeneralDataV2;
import com.caldavia.android_builder.config.pojos.menuParsing.MenuParsingResult;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigHolder {

    @Inject
    public ConfigHolder() {}

    public MenuParsingResult result;
    public GeneralDataV2 general;
}
