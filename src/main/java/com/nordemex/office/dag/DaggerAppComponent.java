/*
 * Assembles the app's dependency graph with Dagger's Android support. A root component, created
 * through a builder that requires an Application, injects App with a dispatcher that maps the
 * ActMain activity class to a provider of per-activity subcomponent builders. Each ActMain
 * subcomponent then injects its activity with a second dispatcher that maps six fragment classes
 * to providers of per-fragment subcomponent builders. Calls run in order: builder(),
 * application(...), build(), then inject(App). Later the dispatcher takes a fresh builder, seeds
 * it with the activity or fragment and builds the subcomponent that injects it. Any builder used
 * without a seed fails in build() with IllegalStateException.
 */
package com.nordemex.office.dag;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.nordemex.office.App;
import com.nordemex.office.App_MembersInjector;
import com.nordemex.office.ui.dag.FragmentBuildersModule_ContributeCheckFragment;
import com.nordemex.office.ui.dag.FragmentBuildersModule_ContributeDevFragment;
import com.nordemex.office.ui.dag.FragmentBuildersModule_ContributeLoginFragment;
import com.nordemex.office.ui.dag.FragmentBuildersModule_ContributeMainFragment;
import com.nordemex.office.ui.dag.FragmentBuildersModule_ContributePlaceFragment;
import com.nordemex.office.ui.dag.FragmentBuildersModule_ContributeRoomFragment;
import com.nordemex.office.ui.dag.LoginActModule_ContributeMainActivity;
import com.nordemex.office.ui.dev.FragDev;
import com.nordemex.office.ui.login.FragLoginDialog;
import com.nordemex.office.ui.main.ActMain;
import com.nordemex.office.ui.main.ActMain_MembersInjector;
import com.nordemex.office.ui.main.FragMain;
import com.nordemex.office.ui.place.FragPlace;
import com.nordemex.office.ui.set.CheckPwdByRoom;
import com.nordemex.office.ui.set.FragRoomDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent; the constructor is private, so the nested Builder's build() is the only
 * way to get an instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Filled once in initialize and read each time the activity map is built; each get() yields a
     * new, unseeded ActMain builder.
     */
    private Provider<LoginActModule_ContributeMainActivity.ActMainSubcomponent.Builder>
    actMainSubcomponentBuilderProvider;

    /**
     * Runs initialize before any inject call can reach the provider field, so the map never sees a
     * null provider.
     */
    private DaggerAppComponent(DaggerAppComponent.Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point of the chain builder().application(app).build(); the concrete Builder stays
     * hidden behind the AppComponent.Builder type.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    /**
     * Returns a one-entry immutable map keyed by ActMain.class; the raw Provider cast is needed
     * because a provider of the concrete builder type is not assignable to a provider of the
     * wildcard factory type under Java generics. An activity class absent from this map has no
     * factory for the dispatcher to find.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
        return ImmutableMap
                .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>of(ActMain.class, (Provider) actMainSubcomponentBuilderProvider);
    }

    /**
     * Creates a new map and dispatcher on every call; injectApp calls it once per inject(App).
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Uses an anonymous Provider instead of one stored builder, so every get() makes a new builder
     * and a seed set for one activity is never carried into the next injection.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerAppComponent.Builder builder) {
        this.actMainSubcomponentBuilderProvider = new Provider<LoginActModule_ContributeMainActivity.ActMainSubcomponent.Builder>() {
            @Override
            public LoginActModule_ContributeMainActivity.ActMainSubcomponent.Builder get() {
                return new ActMainSubcomponentBuilder();
            }
        };
    }

    /**
     * Delegates to injectApp and discards the returned instance.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * Writes the activity dispatcher into the App through App_MembersInjector and returns the same
     * object; CanIgnoreReturnValue marks that callers may drop the result, as inject(App) does.
     */
    @CanIgnoreReturnValue
    private App injectApp(App instance) {
        App_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
        return instance;
    }

    /**
     * Holds the Application until build(). Example: builder().build() with no application(...)
     * call throws IllegalStateException with the message "android.app.Application must be set".
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent build() {
            if (application == null) {
                // getCanonicalName yields the fully qualified class name, so the message names the
                // missing input, as in the class comment's example.
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        @Override
        public DaggerAppComponent.Builder application(Application application) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null
            // Application fails here rather than later in build(); returning this lets the calls
            // chain.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    /**
     * Inner, non-static class, so each builder belongs to the component whose provider made it; it
     * keeps the activity passed to seedInstance until build().
     */
    private final class ActMainSubcomponentBuilder
            extends LoginActModule_ContributeMainActivity.ActMainSubcomponent.Builder {
        private ActMain seedInstance;

        @Override
        public LoginActModule_ContributeMainActivity.ActMainSubcomponent build() {
            // seedInstance must be called before build(); the dispatcher does this itself by
            // passing the activity to the factory's create.
            if (seedInstance == null) {
                throw new IllegalStateException(ActMain.class.getCanonicalName() + " must be set");
            }
            return new ActMainSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ActMain instance) {
            // A null activity throws NullPointerException here, so build() only ever sees an unset
            // or a non-null seed.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * A new instance is created for each ActMain injection; the six provider fields filled in
     * initialize feed the fragment map, and fragment builders made here belong to this instance.
     */
    private final class ActMainSubcomponentImpl
            implements LoginActModule_ContributeMainActivity.ActMainSubcomponent {
        private Provider<FragmentBuildersModule_ContributeLoginFragment.FragLoginDialogSubcomponent.Builder>
        fragLoginDialogSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeRoomFragment.FragRoomDialogSubcomponent.Builder>
        fragRoomDialogSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeCheckFragment.CheckPwdByRoomSubcomponent.Builder>
        checkPwdByRoomSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeMainFragment.FragMainSubcomponent.Builder>
        fragMainSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributePlaceFragment.FragPlaceSubcomponent.Builder>
        fragPlaceSubcomponentBuilderProvider;

        private Provider<FragmentBuildersModule_ContributeDevFragment.FragDevSubcomponent.Builder>
        fragDevSubcomponentBuilderProvider;

        private ActMainSubcomponentImpl(ActMainSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Same shape as the activity map but with six entries; ImmutableMap.builder keeps
         * insertion order and throws IllegalArgumentException at build() if one fragment class is
         * put twice. A fragment class missing from this map gets no factory from this activity's
         * dispatcher.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return ImmutableMap
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builder()
                    .put(FragLoginDialog.class, (Provider) fragLoginDialogSubcomponentBuilderProvider)
                    .put(FragRoomDialog.class, (Provider) fragRoomDialogSubcomponentBuilderProvider)
                    .put(CheckPwdByRoom.class, (Provider) checkPwdByRoomSubcomponentBuilderProvider)
                    .put(FragMain.class, (Provider) fragMainSubcomponentBuilderProvider)
                    .put(FragPlace.class, (Provider) fragPlaceSubcomponentBuilderProvider)
                    .put(FragDev.class, (Provider) fragDevSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Called once per injectActMain, so each ActMain receives its own dispatcher over its own
         * map.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Each provider returns a new builder on every get(), for the same reason as the top-level
         * initialize: one fragment's seed must not reach another fragment's build.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActMainSubcomponentBuilder builder) {
            this.fragLoginDialogSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeLoginFragment.FragLoginDialogSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeLoginFragment.FragLoginDialogSubcomponent.Builder get() {
                    return new FragLoginDialogSubcomponentBuilder();
                }
            };
            this.fragRoomDialogSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeRoomFragment.FragRoomDialogSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeRoomFragment.FragRoomDialogSubcomponent.Builder get() {
                    return new FragRoomDialogSubcomponentBuilder();
                }
            };
            this.checkPwdByRoomSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeCheckFragment.CheckPwdByRoomSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeCheckFragment.CheckPwdByRoomSubcomponent.Builder get() {
                    return new CheckPwdByRoomSubcomponentBuilder();
                }
            };
            this.fragMainSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeMainFragment.FragMainSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeMainFragment.FragMainSubcomponent.Builder get() {
                    return new FragMainSubcomponentBuilder();
                }
            };
            this.fragPlaceSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributePlaceFragment.FragPlaceSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributePlaceFragment.FragPlaceSubcomponent.Builder get() {
                    return new FragPlaceSubcomponentBuilder();
                }
            };
            this.fragDevSubcomponentBuilderProvider = new Provider<FragmentBuildersModule_ContributeDevFragment.FragDevSubcomponent.Builder>() {
                @Override
                public FragmentBuildersModule_ContributeDevFragment.FragDevSubcomponent.Builder get() {
                    return new FragDevSubcomponentBuilder();
                }
            };
        }

        /**
         * Entry point the activity dispatcher reaches after building this subcomponent for one
         * ActMain.
         */
        @Override
        public void inject(ActMain instance) {
            injectActMain(instance);
        }

        /**
         * Writes the fragment dispatcher into the activity through ActMain_MembersInjector and
         * returns the same instance, which inject ignores.
         */
        @CanIgnoreReturnValue
        private ActMain injectActMain(ActMain instance) {
            ActMain_MembersInjector.injectDispatchingAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            return instance;
        }

        /**
         * Follows the activity builder's rule: seedInstance with null throws NullPointerException,
         * and build() without a seed throws IllegalStateException naming FragLoginDialog.
         */
        private final class FragLoginDialogSubcomponentBuilder
                extends FragmentBuildersModule_ContributeLoginFragment.FragLoginDialogSubcomponent.Builder {
            private FragLoginDialog seedInstance;

            @Override
            public FragmentBuildersModule_ContributeLoginFragment.FragLoginDialogSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FragLoginDialog.class.getCanonicalName() + " must be set");
                }
                return new FragLoginDialogSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FragLoginDialog instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Constructed only by FragLoginDialogSubcomponentBuilder.build after its seed check
         * passed, one instance per injected FragLoginDialog.
         */
        private final class FragLoginDialogSubcomponentImpl
                implements FragmentBuildersModule_ContributeLoginFragment.FragLoginDialogSubcomponent {
            private FragLoginDialogSubcomponentImpl(FragLoginDialogSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FragLoginDialog instance) {
            }
        }

        /**
         * Same seed-then-build rule for FragRoomDialog; a missing seed yields an
         * IllegalStateException naming that class.
         */
        private final class FragRoomDialogSubcomponentBuilder
                extends FragmentBuildersModule_ContributeRoomFragment.FragRoomDialogSubcomponent.Builder {
            private FragRoomDialog seedInstance;

            @Override
            public FragmentBuildersModule_ContributeRoomFragment.FragRoomDialogSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FragRoomDialog.class.getCanonicalName() + " must be set");
                }
                return new FragRoomDialogSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FragRoomDialog instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Constructed only by FragRoomDialogSubcomponentBuilder.build once a FragRoomDialog was
         * seeded.
         */
        private final class FragRoomDialogSubcomponentImpl
                implements FragmentBuildersModule_ContributeRoomFragment.FragRoomDialogSubcomponent {
            private FragRoomDialogSubcomponentImpl(FragRoomDialogSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FragRoomDialog instance) {
            }
        }

        /**
         * Same seed-then-build rule for CheckPwdByRoom, which is registered in the fragment map
         * under its own class.
         */
        private final class CheckPwdByRoomSubcomponentBuilder
                extends FragmentBuildersModule_ContributeCheckFragment.CheckPwdByRoomSubcomponent.Builder {
            private CheckPwdByRoom seedInstance;

            @Override
            public FragmentBuildersModule_ContributeCheckFragment.CheckPwdByRoomSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(CheckPwdByRoom.class.getCanonicalName() + " must be set");
                }
                return new CheckPwdByRoomSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CheckPwdByRoom instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Constructed only by CheckPwdByRoomSubcomponentBuilder.build after its seed check passed.
         */
        private final class CheckPwdByRoomSubcomponentImpl
                implements FragmentBuildersModule_ContributeCheckFragment.CheckPwdByRoomSubcomponent {
            private CheckPwdByRoomSubcomponentImpl(CheckPwdByRoomSubcomponentBuilder builder) {
            }

            @Override
            public void inject(CheckPwdByRoom instance) {
            }
        }

        /**
         * Same seed-then-build rule for FragMain; the dispatcher passes the FragMain instance, so
         * the null check only fires when it is called by hand.
         */
        private final class FragMainSubcomponentBuilder
                extends FragmentBuildersModule_ContributeMainFragment.FragMainSubcomponent.Builder {
            private FragMain seedInstance;

            @Override
            public FragmentBuildersModule_ContributeMainFragment.FragMainSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FragMain.class.getCanonicalName() + " must be set");
                }
                return new FragMainSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FragMain instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Constructed only by FragMainSubcomponentBuilder.build once a FragMain was seeded.
         */
        private final class FragMainSubcomponentImpl
                implements FragmentBuildersModule_ContributeMainFragment.FragMainSubcomponent {
            private FragMainSubcomponentImpl(FragMainSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FragMain instance) {
            }
        }

        /**
         * Same seed-then-build rule for FragPlace; a fresh builder comes from
         * fragPlaceSubcomponentBuilderProvider for each fragment.
         */
        private final class FragPlaceSubcomponentBuilder
                extends FragmentBuildersModule_ContributePlaceFragment.FragPlaceSubcomponent.Builder {
            private FragPlace seedInstance;

            @Override
            public FragmentBuildersModule_ContributePlaceFragment.FragPlaceSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FragPlace.class.getCanonicalName() + " must be set");
                }
                return new FragPlaceSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FragPlace instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Constructed only by FragPlaceSubcomponentBuilder.build after its seed check passed.
         */
        private final class FragPlaceSubcomponentImpl
                implements FragmentBuildersModule_ContributePlaceFragment.FragPlaceSubcomponent {
            private FragPlaceSubcomponentImpl(FragPlaceSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FragPlace instance) {
            }
        }

        /**
         * Same seed-then-build rule for FragDev, the last of the six entries put into the fragment
         * map.
         */
        private final class FragDevSubcomponentBuilder
                extends FragmentBuildersModule_ContributeDevFragment.FragDevSubcomponent.Builder {
            private FragDev seedInstance;

            @Override
            public FragmentBuildersModule_ContributeDevFragment.FragDevSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(FragDev.class.getCanonicalName() + " must be set");
                }
                return new FragDevSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FragDev instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Constructed only by FragDevSubcomponentBuilder.build once a FragDev was seeded.
         */
        private final class FragDevSubcomponentImpl
                implements FragmentBuildersModule_ContributeDevFragment.FragDevSubcomponent {
            private FragDevSubcomponentImpl(FragDevSubcomponentBuilder builder) {
            }

            @Override
            public void inject(FragDev instance) {
            }
        }
    }
}
