/*
 * Dagger module that builds GetInstitutionLinkUrlTask from a task manager, the event bus, the
 * institution link service and the schedulers, all supplied by the graph. The context and user id
 * are fixed when the module is constructed, and a module instance is then handed to
 * ModelModule_GetInstitutionLinkUrlTaskFactory.
 */
package com.welnemex.grip.module;

import android.content.Context;

import com.welnemex.android.institutionlink.usecase.InstitutionLinkService;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.grip.model.GetInstitutionLinkUrlTask;

import dagger.Module;
import dagger.Provides;

import java.util.UUID;

@Module
public class ModelModule {
    private final Context mContext;
    private final UUID mUserId;

    public ModelModule(Context context, UUID userId) {
        mContext = context;
        mUserId = userId;
    }

    /**
     * The parameters arrive as taskManager then gripBus, but the task's constructor takes gripBus
     * first, so the order in the call below must not be aligned with the signature.
     */
    @Provides
    public GetInstitutionLinkUrlTask getInstitutionLinkUrlTask(TaskManager taskManager,
                                                               GripBus gripBus,
                                                               InstitutionLinkService service,
                                                               SchedulerProvider schedulers) {
        return new GetInstitutionLinkUrlTask(gripBus, taskManager, service, schedulers);
    }
}
