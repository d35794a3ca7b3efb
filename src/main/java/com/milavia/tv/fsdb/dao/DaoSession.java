package com.milavia.tv.fsdb.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.milavia.tv.fsdb.entity.ColorEffectEntity;
import com.milavia.tv.fsdb.entity.EditFinalEntity;
import com.milavia.tv.fsdb.entity.FaceMaterial;
import com.milavia.tv.fsdb.entity.FileDownloadRecord;
import com.milavia.tv.fsdb.entity.FilterEffectEntity;
import com.milavia.tv.fsdb.entity.FontMaterial;
import com.milavia.tv.fsdb.entity.MusicEffectEntity;
import com.milavia.tv.fsdb.entity.MusicsMaterial;
import com.milavia.tv.fsdb.entity.NormalPasterMaterial;
import com.milavia.tv.fsdb.entity.PasteEffectEntity;
import com.milavia.tv.fsdb.entity.PasterMaterial;
import com.milavia.tv.fsdb.entity.PlayHistory;
import com.milavia.tv.fsdb.entity.PlayRecord;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig colorEffectEntityDaoConfig;
    private final DaoConfig editFinalEntityDaoConfig;
    private final DaoConfig faceMaterialDaoConfig;
    private final DaoConfig fileDownloadRecordDaoConfig;
    private final DaoConfig filterEffectEntityDaoConfig;
    private final DaoConfig fontMaterialDaoConfig;
    private final DaoConfig musicEffectEntityDaoConfig;
    private final DaoConfig musicsMaterialDaoConfig;
    private final DaoConfig normalPasterMaterialDaoConfig;
    private final DaoConfig pasteEffectEntityDaoConfig;
    private final DaoConfig pasterMaterialDaoConfig;
    private final DaoConfig playHistoryDaoConfig;
    private final DaoConfig playRecordDaoConfig;

    private final ColorEffectEntityDao colorEffectEntityDao;
    private final EditFinalEntityDao editFinalEntityDao;
    private final FaceMaterialDao faceMaterialDao;
    private final FileDownloadRecordDao fileDownloadRecordDao;
    private final FilterEffectEntityDao filterEffectEntityDao;
    private final FontMaterialDao fontMaterialDao;
    private final MusicEffectEntityDao musicEffectEntityDao;
    private final MusicsMaterialDao musicsMaterialDao;
    private final NormalPasterMaterialDao normalPasterMaterialDao;
    private final PasteEffectEntityDao pasteEffectEntityDao;
    private final PasterMaterialDao pasterMaterialDao;
    private final PlayHistoryDao playHistoryDao;
    private final PlayRecordDao playRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        colorEffectEntityDaoConfig = daoConfigMap.get(ColorEffectEntityDao.class).clone();
        colorEffectEntityDaoConfig.initIdentityScope(type);

        editFinalEntityDaoConfig = daoConfigMap.get(EditFinalEntityDao.class).clone();
        editFinalEntityDaoConfig.initIdentityScope(type);

        faceMaterialDaoConfig = daoConfigMap.get(FaceMaterialDao.class).clone();
        faceMaterialDaoConfig.initIdentityScope(type);

        fileDownloadRecordDaoConfig = daoConfigMap.get(FileDownloadRecordDao.class).clone();
        fileDownloadRecordDaoConfig.initIdentityScope(type);

        filterEffectEntityDaoConfig = daoConfigMap.get(FilterEffectEntityDao.class).clone();
        filterEffectEntityDaoConfig.initIdentityScope(type);

        fontMaterialDaoConfig = daoConfigMap.get(FontMaterialDao.class).clone();
        fontMaterialDaoConfig.initIdentityScope(type);

        musicEffectEntityDaoConfig = daoConfigMap.get(MusicEffectEntityDao.class).clone();
        musicEffectEntityDaoConfig.initIdentityScope(type);

        musicsMaterialDaoConfig = daoConfigMap.get(MusicsMaterialDao.class).clone();
        musicsMaterialDaoConfig.initIdentityScope(type);

        normalPasterMaterialDaoConfig = daoConfigMap.get(NormalPasterMaterialDao.class).clone();
        normalPasterMaterialDaoConfig.initIdentityScope(type);

        pasteEffectEntityDaoConfig = daoConfigMap.get(PasteEffectEntityDao.class).clone();
        pasteEffectEntityDaoConfig.initIdentityScope(type);

        pasterMaterialDaoConfig = daoConfigMap.get(PasterMaterialDao.class).clone();
        pasterMaterialDaoConfig.initIdentityScope(type);

        playHistoryDaoConfig = daoConfigMap.get(PlayHistoryDao.class).clone();
        playHistoryDaoConfig.initIdentityScope(type);

        playRecordDaoConfig = daoConfigMap.get(PlayRecordDao.class).clone();
        playRecordDaoConfig.initIdentityScope(type);

        colorEffectEntityDao = new ColorEffectEntityDao(colorEffectEntityDaoConfig, this);
        editFinalEntityDao = new EditFinalEntityDao(editFinalEntityDaoConfig, this);
        faceMaterialDao = new FaceMaterialDao(faceMaterialDaoConfig, this);
        fileDownloadRecordDao = new FileDownloadRecordDao(fileDownloadRecordDaoConfig, this);
        filterEffectEntityDao = new FilterEffectEntityDao(filterEffectEntityDaoConfig, this);
        fontMaterialDao = new FontMaterialDao(fontMaterialDaoConfig, this);
        musicEffectEntityDao = new MusicEffectEntityDao(musicEffectEntityDaoConfig, this);
        musicsMaterialDao = new MusicsMaterialDao(musicsMaterialDaoConfig, this);
        normalPasterMaterialDao = new NormalPasterMaterialDao(normalPasterMaterialDaoConfig, this);
        pasteEffectEntityDao = new PasteEffectEntityDao(pasteEffectEntityDaoConfig, this);
        pasterMaterialDao = new PasterMaterialDao(pasterMaterialDaoConfig, this);
        playHistoryDao = new PlayHistoryDao(playHistoryDaoConfig, this);
        playRecordDao = new PlayRecordDao(playRecordDaoConfig, this);

        registerDao(ColorEffectEntity.class, colorEffectEntityDao);
        registerDao(EditFinalEntity.class, editFinalEntityDao);
        registerDao(FaceMaterial.class, faceMaterialDao);
        registerDao(FileDownloadRecord.class, fileDownloadRecordDao);
        registerDao(FilterEffectEntity.class, filterEffectEntityDao);
        registerDao(FontMaterial.class, fontMaterialDao);
        registerDao(MusicEffectEntity.class, musicEffectEntityDao);
        registerDao(MusicsMaterial.class, musicsMaterialDao);
        registerDao(NormalPasterMaterial.class, normalPasterMaterialDao);
        registerDao(PasteEffectEntity.class, pasteEffectEntityDao);
        registerDao(PasterMaterial.class, pasterMaterialDao);
        registerDao(PlayHistory.class, playHistoryDao);
        registerDao(PlayRecord.class, playRecordDao);
    }

    public ColorEffectEntityDao getColorEffectEntityDao() {
        return colorEffectEntityDao;
    }

    public EditFinalEntityDao getEditFinalEntityDao() {
        return editFinalEntityDao;
    }

    public FaceMaterialDao getFaceMaterialDao() {
        return faceMaterialDao;
    }

    public FileDownloadRecordDao getFileDownloadRecordDao() {
        return fileDownloadRecordDao;
    }

    public FilterEffectEntityDao getFilterEffectEntityDao() {
        return filterEffectEntityDao;
    }

    public FontMaterialDao getFontMaterialDao() {
        return fontMaterialDao;
    }

    public MusicEffectEntityDao getMusicEffectEntityDao() {
        return musicEffectEntityDao;
    }

    public MusicsMaterialDao getMusicsMaterialDao() {
        return musicsMaterialDao;
    }

    public NormalPasterMaterialDao getNormalPasterMaterialDao() {
        return normalPasterMaterialDao;
    }

    public PasteEffectEntityDao getPasteEffectEntityDao() {
        return pasteEffectEntityDao;
    }

    public PasterMaterialDao getPasterMaterialDao() {
        return pasterMaterialDao;
    }

    public PlayHistoryDao getPlayHistoryDao() {
        return playHistoryDao;
    }

    public PlayRecordDao getPlayRecordDao() {
        return playRecordDao;
    }
}
