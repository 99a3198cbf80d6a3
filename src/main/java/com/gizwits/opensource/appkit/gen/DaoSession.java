/*
 * Holds one DAO per entity, each built from its own copy of the master's config. For each of the
 * five entities, the constructor clones the config and gives it an identity scope of the requested
 * type. It then builds the DAO and registers it under its entity class, so the base session can
 * route insert, load and delete calls by class. The getters return those DAOs to the screens.
 */
package com.gizwits.opensource.appkit.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.HostModel;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.Detector.DetectorModel;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.PhoneNumber.PhoneNumberModel;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionThree.RemoteControl.RemoteModel;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionTwo.RecordModel;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final RecordModelDao recordModelDao;
    private final HostModelDao hostModelDao;
    private final RemoteModelDao remoteModelDao;
    private final DetectorModelDao detectorModelDao;
    private final PhoneNumberModelDao phoneNumberModelDao;

    /**
     * daoConfigMap must hold a config for each of the five DAO classes; otherwise get returns null
     * and the clone call throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that each session gets its own identity scope, and sessions do
        // not share cached entities.
        DaoConfig recordModelDaoConfig = daoConfigMap.get(RecordModelDao.class).clone();
        // With IdentityScopeType.Session, each loaded row is cached by key and the same object is
        // returned for repeated loads; None skips that cache.
        recordModelDaoConfig.initIdentityScope(type);
        recordModelDao = new RecordModelDao(recordModelDaoConfig, this);
        // Registering maps RecordModel to this DAO, so session-level calls such as insert(record)
        // find it; an unregistered entity class could not go through the session.
        registerDao(RecordModel.class, recordModelDao);

        DaoConfig hostModelDaoConfig = daoConfigMap.get(HostModelDao.class).clone();
        hostModelDaoConfig.initIdentityScope(type);
        hostModelDao = new HostModelDao(hostModelDaoConfig, this);
        registerDao(HostModel.class, hostModelDao);

        DaoConfig remoteModelDaoConfig = daoConfigMap.get(RemoteModelDao.class).clone();
        remoteModelDaoConfig.initIdentityScope(type);
        remoteModelDao = new RemoteModelDao(remoteModelDaoConfig, this);
        registerDao(RemoteModel.class, remoteModelDao);

        DaoConfig detectorModelDaoConfig = daoConfigMap.get(DetectorModelDao.class).clone();
        detectorModelDaoConfig.initIdentityScope(type);
        detectorModelDao = new DetectorModelDao(detectorModelDaoConfig, this);
        registerDao(DetectorModel.class, detectorModelDao);

        DaoConfig phoneNumberModelDaoConfig = daoConfigMap.get(PhoneNumberModelDao.class).clone();
        phoneNumberModelDaoConfig.initIdentityScope(type);
        phoneNumberModelDao = new PhoneNumberModelDao(phoneNumberModelDaoConfig, this);
        registerDao(PhoneNumberModel.class, phoneNumberModelDao);
    }

    public RecordModelDao getRecordModelDao() {
        return recordModelDao;
    }

    public HostModelDao getHostModelDao() {
        return hostModelDao;
    }

    public RemoteModelDao getRemoteModelDao() {
        return remoteModelDao;
    }

    public DetectorModelDao getDetectorModelDao() {
        return detectorModelDao;
    }

    public PhoneNumberModelDao getPhoneNumberModelDao() {
        return phoneNumberModelDao;
    }
}
