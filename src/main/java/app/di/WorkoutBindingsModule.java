/*
 * Maps eleven account and training-log interfaces to the concrete classes that implement them.
 * Each method returns its argument unchanged, typed as the interface, so callers get the very
 * object passed in with nothing wrapped around it. For a method to compile, its return type must
 * be a supertype of the argument's class. A null argument comes back as null. RemoteServiceFactory
 * calls bindRemoteService and adds a null check on top.
 */
package app.di;

import javax.inject.Singleton;

import app.account.auth.LoginWithAuthHeader;
import app.account.auth.NamedRecordFetcher;
import app.account.auth.PasswordRecovery;
import app.account.auth.RawResponseRepository;
import app.account.auth.RecordFetcher;
import app.account.auth.RemoteService;
import app.account.auth.UpdateProfile;
import app.account.auth.WorkoutFetcher;
import app.account.register.RegisterUser;
import app.account.register.SignUpApi;
import app.training.log.ActivityApi;
import app.training.log.ActivityDetailFetcher;
import app.training.log.ActivityFetcher;
import app.training.log.ActivityNameFetcher;
import app.training.log.ActivityRemover;
import app.training.log.CreateProgress;
import app.training.log.DaySaver;
import app.training.log.DeleteDay;
import app.training.log.FetchStartDate;
import app.training.log.ResetDay;
import app.training.log.SaveDay;
import app.training.log.UpdateProgress;

public final class WorkoutBindingsModule {
    @Singleton
    public final SignUpApi bindSignUpApi(RegisterUser repository) {
        return repository;
    }

    @Singleton
    public final RecordFetcher bindRecordFetcher(LoginWithAuthHeader repository) {
        return repository;
    }

    /**
     * Each pairing is fixed only by the parameter type. Here, for example, a DeleteDay is what
     * comes back when ActivityApi is asked for.
     */
    @Singleton
    public final ActivityApi bindActivityApi(DeleteDay repository) {
        return repository;
    }

    @Singleton
    public final WorkoutFetcher bindWorkoutFetcher(UpdateProfile repository) {
        return repository;
    }

    @Singleton
    public final RemoteService bindRemoteService(RawResponseRepository repository) {
        return repository;
    }

    @Singleton
    public final ActivityRemover bindActivityRemover(ResetDay repository) {
        return repository;
    }

    @Singleton
    public final ActivityFetcher bindActivityFetcher(CreateProgress repository) {
        return repository;
    }

    @Singleton
    public final NamedRecordFetcher bindNamedRecordFetcher(PasswordRecovery repository) {
        return repository;
    }

    @Singleton
    public final ActivityNameFetcher bindActivityNameFetcher(FetchStartDate repository) {
        return repository;
    }

    @Singleton
    public final ActivityDetailFetcher bindActivityDetailFetcher(UpdateProgress repository) {
        return repository;
    }


    @Singleton
    public final DaySaver bindDaySaver(SaveDay repository) {
        return repository;
    }

}
