/*
 * Declares a Dagger module with no provider methods, so it adds no bindings.
 */
package com.nordemex.office.sjcl.dag;

import dagger.Module;

@Module
public class SJDaModule {
}
