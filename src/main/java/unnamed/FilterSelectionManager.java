/*
 * Builds, caches and tracks the selection of the camera filter list, through one shared instance
 * whose public fields hold the current view models and selection state. buildItems merges server
 * group collections, group beans, filter beans and local downloads into FilterModel entries, with
 * an Off entry first, and stores them in CameraSelector. loadItems reads that cached list back and
 * wraps each entry in a FilterItemViewModel. Each view model gets a localized title, a view type,
 * and a status taken from the current preset's LUT type and strength. refreshSelection re-applies
 * the preset to the existing items without rebuilding them. The select and deselect methods each
 * change a single item.
 */
package unnamed;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.netbean.FilterUIBean;
import com.lanredor.academy.film.netbean.store.FilterBean;
import com.lanredor.academy.film.netbean.store.FilterGroupBean;
import com.lanredor.academy.film.netbean.store.FilterGroupCollectionBean;
import com.lanredor.academy.protake.R;

import java.util.ArrayList;
import java.util.List;

/**
* 滤镜选择管理器
*/
public class FilterSelectionManager {
    /**
     * Created on the first getInstance call; it is public, so callers can also read or replace it
     * directly.
     */
    public static FilterSelectionManager instance;

    /**
     * Position in items of the filter that matches the preset; loadItems resets it to defaultIndex
     * before searching, and refreshSelection never updates it.
     */
    public int selectedIndex;
    /**
     * When true, buildItems writes each save path and each built entity to DebugLog.
     */
    public boolean logEnabled = false;
    /**
     * View models rebuilt by loadItems; index i wraps the i-th filter from CameraSelector, and
     * every position-based method reads this list.
     */
    public ArrayList<FilterItemViewModel> items = new ArrayList<>();
    /**
     * Fallback selection when no filter matches the preset; loadItems also clears the lock flag of
     * the filter at this position unless showAll is set.
     */
    public int defaultIndex = 0;
    /**
     * Read by loadItems: a selected, unlocked item gets status 2 when this is true and status 1
     * otherwise.
     */
    public boolean listMode;
    /**
     * Set for the whole body of buildItems and cleared at its end, so that a nested call returns
     * early.
     */
    public boolean building = false;
    /**
     * Output of buildItems, rebuilt from scratch on each call and handed to CameraSelector.
     */
    public List<FilterModel> filterList = new ArrayList<>();
    /**
     * When false, loadItems unlocks the entry at defaultIndex.
     */
    public boolean showAll;

    /**
     * Double-checked creation: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from each creating one.
     */
    public static FilterSelectionManager getInstance() {
        if (instance == null) {
            synchronized (FilterSelectionManager.class) {
                if (instance == null) {
                    instance = new FilterSelectionManager();
                }
            }
        }
        return instance;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * 选中指定列表中的item
     */
    public void selectItem(ArrayList<FilterItemViewModel> items, int indexPath) {
        // Marks both the view model and its FilterModel. Other items are not touched, so clearing
        // a previous selection is up to the caller.
        FilterItemViewModel itemViewModel = items.get(indexPath);
        itemViewModel.setSelected(true);
        itemViewModel.getFilterModel().setSelected(true);
        // 1: 选中状态
        itemViewModel.setStatus(1);
    }

    /**
     * 选中当前列表中的item
     */
    public void selectItemAt(int indexPath) {
        // Same as selectItem, but it acts on the manager's own items list.
        FilterItemViewModel itemViewModel = items.get(indexPath);
        itemViewModel.setSelected(true);
        itemViewModel.getFilterModel().setSelected(true);
        itemViewModel.setStatus(1);
    }

    /**
     * 取消选中指定列表中的item
     */
    public void deselectItem(ArrayList<FilterItemViewModel> items, int indexPath) {
        // Deselecting also resets intensity to 100, so a filter picked again later starts from
        // full strength unless loadItems or refreshSelection sets the preset value.
        FilterItemViewModel itemViewModel = items.get(indexPath);
        itemViewModel.setSelected(false);
        FilterModel filterModel = itemViewModel.getFilterModel();
        filterModel.setSelected(false);
        filterModel.setIntensity(100);
        // 0: 普通状态
        itemViewModel.setStatus(0);
    }

    /**
     * 取消选中当前列表中的item
     */
    public void deselectItemAt(int indexPath) {
        // Same as deselectItem, but it acts on the manager's own items list.
        FilterItemViewModel itemViewModel = items.get(indexPath);
        itemViewModel.setSelected(false);
        FilterModel filterModel = itemViewModel.getFilterModel();
        filterModel.setSelected(false);
        filterModel.setIntensity(100);
        itemViewModel.setStatus(0);
    }

    /**
     * 设置滤镜列表模式
     */
    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }

    public boolean isListMode() {
        return listMode;
    }

    /**
     * 获取选中的item
     */
    public FilterItemViewModel getSelectedItem(int indexPath) {
        // The indexPath argument is ignored. The result is always the item at selectedIndex, so
        // this throws if items is empty.
        return items.get(selectedIndex);
    }

    /**
     * 获取所有Items
     */
    public ArrayList<FilterItemViewModel> getItems() {
        return items;
    }

    /**
     * 加载滤镜列表
     */
    public void loadItems() {
        // Orientation is read once, before the loop, and decides the view type of every item: 7 in
        // portrait, 2 in landscape.
        boolean isPortraitMode = ScreenSizeAdapter.getInstance().isPortrait();

        // Clearing first makes each call a full rebuild. If no filter matches the preset's LUT
        // type, selectedIndex keeps the value defaultIndex.
        items.clear();
        selectedIndex = defaultIndex;
        //获取详细配置信息
        DeviceManager deviceManager = DeviceManager.getInstance();
        PresetBean configModel = deviceManager.getCurrentPreset();
        //缓存的滤镜列表
        ArrayList<FilterModel> filterList = CameraSelector.getInstance().getFilters();
        //保存的滤镜ID和强度
        int filterId = configModel.getLutType();
        float filterIntensity = configModel.getLutStrength();

        if (StringUtils.isNotEmpty(filterList)) {
            // Items are added in filter order, so item index i always matches filter index i, and
            // index 0 is the Off entry that buildItems puts first.
            for (int i = 0; i < filterList.size(); i++) {
                FilterModel filterModel = filterList.get(i);
                //选中状态
                boolean selected = filterModel.getFilterId() == filterId;
                filterModel.setSelected(selected);
                //FilterItemViewModel
                FilterItemViewModel itemViewModel = new FilterItemViewModel();
                itemViewModel.setFilterModel(filterModel);
                itemViewModel.setSelected(filterModel.isSelected());
                // Locked takes priority over selection: a locked filter that matches the preset
                // still gets status 3, although its selected flag stays true.
                if (isLocked(filterModel)) {//锁定状态
                    itemViewModel.setStatus(3);
                } else if (isListMode()) {
                    itemViewModel.setStatus(filterModel.isSelected() ? 2 : 0);
                } else {
                    itemViewModel.setStatus(filterModel.isSelected() ? 1 : 0);
                }
                // Only the matching filter takes the preset strength; every other filter is reset
                // to 100. For example, with a stored strength of 60, the selected filter gets 60
                // and the rest get 100.
                filterModel.setIntensity(filterModel.isSelected() ? filterIntensity : 100);
                // The status of this item was already chosen above, so clearing the lock here does
                // not change it on this pass.
                if (i == this.defaultIndex && !showAll) {
                    filterModel.setLocked(false);
                }
                // Position 0 always gets the Off resource string, whatever the language.
                // Traditional Chinese is only reached inside the Chinese branch, and there the
                // model's name is used in place of the simplified name when it is non-empty.
                String key = "";
                if (AccountHelper.isChinese()) {
                    if (i == 0) {
                        key = FilmApp.getInstance().getResources().getString(R.string.RECORDING_SETTINGS_LOOKS_LOOK_OFF);
                    } else {
                        key = filterModel.getNameCn();
                        if (AccountHelper.isTraditionalChinese() && StringUtils.isNotEmpty(filterModel.getName())) {
                            key = filterModel.getName();
                        }
                    }
                } else if (AccountHelper.isJapanese()) {
                    key = i == 0 ? FilmApp.getInstance().getResources().getString(R.string.RECORDING_SETTINGS_LOOKS_LOOK_OFF) : filterModel.getNameJa();
                } else if (AccountHelper.isKorean()) {
                    key = i == 0 ? FilmApp.getInstance().getResources().getString(R.string.RECORDING_SETTINGS_LOOKS_LOOK_OFF) : filterModel.getNameKr();
                } else if(AccountHelper.isThai()){
                    key = i == 0 ? FilmApp.getInstance().getResources().getString(R.string.RECORDING_SETTINGS_LOOKS_LOOK_OFF) : filterModel.getNameTh();
                }else {
                    key = i == 0 ? FilmApp.getInstance().getResources().getString(R.string.RECORDING_SETTINGS_LOOKS_LOOK_OFF) : filterModel.getNameEn();
                }
                itemViewModel.setTitle(key);
                if (isPortraitMode) {
                    itemViewModel.setItemViewType(7);
                } else {
                    itemViewModel.setItemViewType(2);
                }
                // Items are appended even when the filter list has entries the preset does not
                // match, so items.size() equals the number of cached filters.
                items.add(itemViewModel);
                //选中索引
                if (filterModel.isSelected()) {
                    // Later matches overwrite earlier ones, so with duplicate filter ids the last
                    // matching position becomes selectedIndex.
                    selectedIndex = i;
                }
            }
        }
    }

    /**
     * 刷新滤镜选择状态
     */
    public void refreshSelection() {
        //获取详细配置信息
        PresetBean configModel = DeviceManager.getInstance().getCurrentPreset();
        //保存的滤镜ID和强度
        int filterId = configModel.getLutType();
        float filterIntensity = configModel.getLutStrength();

        // Walks the existing items in order. Because item 0 is visited before any later position,
        // the Off selection set below for a locked match is not undone later in the loop.
        for (int i = 0; i < items.size(); i++) {
            FilterItemViewModel itemViewModel = items.get(i);
            FilterModel filterModel = itemViewModel.getFilterModel();
            //选中状态
            boolean selected = filterModel.getFilterId() == filterId;
            itemViewModel.setSelected(selected);
            //滤镜状态锁定显示
            if (isLocked(filterModel)) {
                itemViewModel.setStatus(3);
                if (filterModel.getFilterId() == filterId) {
                    itemViewModel.setSelected(false);//锁定状态下，OFF滤镜选中
                    FilterItemViewModel first = items.get(0);
                    first.setSelected(true);
                } else {
                    // In this branch the ids differ, so this always clears the selected flag.
                    itemViewModel.setSelected(filterModel.getFilterId() == filterId);
                }
            } else {
                // Unlike loadItems, this path never uses status 2, whatever the list mode.
                itemViewModel.setStatus(filterModel.getFilterId() == filterId ? 1 : 0);
                itemViewModel.setSelected(filterModel.getFilterId() == filterId);
            }
            // Same intensity rule as loadItems: the preset strength for the matching filter, even
            // a locked one, and 100 for every other filter.
            itemViewModel.getFilterModel().setIntensity(filterModel.getFilterId() == filterId ? filterIntensity : 100);
            // The lock flag is set on every model after its status has been chosen for this pass.
            itemViewModel.getFilterModel().setLocked(true);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public float getIntensity(FilterModel filterModel) {
        return filterModel.getIntensity();
    }

    /**
     * A null item is ignored.
     */
    public void setItemStatus(int status, FilterItemViewModel itemViewModel) {
        if (itemViewModel != null) {
            itemViewModel.setStatus(status);
        }
    }

    /**
     * 获取Item状态
     */
    public int getItemStatus(FilterItemViewModel itemViewModel) {
        // A null item reads as status 0, the normal state.
        int status = 0;
        if (itemViewModel != null) {
            status = itemViewModel.getStatus();
        }
        return status;
    }

    /**
     * 获取组名
     */
    public String getGroupTitle(FilterModel filterModel) {
        FilterGroupCollectionBean groupCollectionBean = filterModel.getGroupCollection();
        // Returns an empty string when there is no collection or the collection has no group
        // array.
        if (StringUtils.isNotEmpty(groupCollectionBean) && groupCollectionBean.getFilter_groups() != null) {
            String key = "";
            // Picks the collection name for the device language, checked in the order Chinese
            // (Traditional when available), Thai, Korean, Japanese, then English.
            if (AccountHelper.isChinese()) {
                key = groupCollectionBean.getName_cn();
                if (AccountHelper.isTraditionalChinese() && StringUtils.isNotEmpty(groupCollectionBean.getName_zht())) {
                    key = groupCollectionBean.getName_zht();
                }
            } else if (AccountHelper.isThai()) {
                key = groupCollectionBean.getName_th();
            }else if (AccountHelper.isKorean()) {
                key = groupCollectionBean.getName_kr();
            } else if (AccountHelper.isJapanese()) {
                key = groupCollectionBean.getName_ja();
            } else {
                key = groupCollectionBean.getName_en();
            }
            // The count shown is the number of group ids in the collection. For example, a name
            // "Cinema" with 4 ids gives "Cinema (4)"; an empty name or 0 ids gives "".
            int size = groupCollectionBean.getFilter_groups().length;
            if (StringUtils.isNotEmpty(key) && size != 0) {
                key = String.format("%s (%s)", key, size);
            } else {
                key = "";
            }
            return key;
        }
        return "";
    }

    /**
     * 获取指定位置的滤镜实体，-1 取第一个
     */
    public FilterModel getFilterAt(int indexPath) {
        // Only -1 is remapped, to 0; any other out-of-range index throws from ArrayList.get.
        int index = indexPath == -1 ? 0 : indexPath;
        FilterItemViewModel itemViewModel = items.get(index);
        FilterModel filterModel = itemViewModel.getFilterModel();
        return filterModel;
    }

    /**
     * 获取滤镜ID
     */
    public int getFilterId(FilterModel filterModel) {
        int filterId = filterModel.getFilterId();
        return filterId;
    }

    /**
     * 滤镜OFF状态
     */
    public final boolean isOff(int filterId) {
        boolean isOff = false;
        // Id 0 is treated as Off, the same id that buildItems gives its Off entry.
        if (filterId == 0) {//OFF状态
            isOff = true;
        }
        return isOff;
    }

    /**
     * 滤镜是否已添加
     */
    public boolean isFilterApplied() {
        boolean isApplied = false;
        // The answer comes from the current preset's LUT type, not from the items; items only
        // guards the lookup.
        if (items != null) {
            PresetBean configModel = DeviceManager.getInstance().getCurrentPreset();
            int filterId = configModel.getLutType();
            isApplied = !isOff(filterId);
        }
        return isApplied;
    }

    /**
     * 根据滤镜组集合构建滤镜实体列表，返回选中的滤镜ID
     */
    public synchronized int buildItems(List<LocalFilterBean> localFilters, PresetBean
            configModel, List<FilterGroupBean> filterGroups, List<FilterBean> mAllFilterList, List<FilterGroupCollectionBean> filterGroupList, int filterId) {
        // The method is synchronized, so this flag only catches a nested call on the same thread.
        // That call returns the passed filterId unchanged and leaves filterList as it is.
        if (building) {
            return filterId;
        }
        building = true;
        filterList.clear();
        //OFF
        int filterIndex = 0;
        // The Off entry is always first in filterList; loadItems relies on this when it titles
        // position 0.
        FilterModel offEntity = new FilterModel(0, FilmApp.getInstance().getResources().getString(R.string.RECORDING_SETTINGS_LOOKS_LOOK_OFF), 100, "");
        offEntity.setKey("Off");
        offEntity.setName(FilmApp.getInstance().getResources().getString(R.string.RECORDING_SETTINGS_LOOKS_LOOK_OFF));
        offEntity.setSelected(false);
        filterList.add(offEntity);
        // filterIndex is 0 here, so collections are numbered 0, 1, 2 … in list order, and each one
        // also records the total number of collections.
        int groupIndex = filterIndex;
        for (FilterGroupCollectionBean collectionBean : filterGroupList) {
            collectionBean.setGroupIndex(groupIndex);
            collectionBean.setGroupCount(filterGroupList.size());
            ++groupIndex;
            int[] filter_groups = collectionBean.getFilter_groups();
            // filterIndex is reused as the position inside this collection, so rowIndex and
            // filterIndex restart at 0 for each collection.
            for (filterIndex = 0; filterIndex < filter_groups.length; ++filterIndex) {
                // A model is only built when both the group list and the local download list are
                // non-empty; otherwise filterList ends up holding only the Off entry.
                if (StringUtils.isNotEmpty(filterGroups) && StringUtils.isNotEmpty(localFilters)) {
                    for (FilterGroupBean filterGroupBean : filterGroups) {
                        // Each group id in the collection is matched against the group beans; the
                        // break at the end of this block keeps only the first bean with that id.
                        if (filter_groups[filterIndex] == filterGroupBean.getId()) {
                            FilterModel filterModel = new FilterModel();
                            //Name
                            if (AccountHelper.isChinese()) {
                                filterModel.setName(filterGroupBean.getName_cn());

                                if (AccountHelper.isTraditionalChinese() && StringUtils.isNotEmpty(filterGroupBean.getName_zht())) {
                                    filterModel.setName(filterGroupBean.getName_zht());
                                }
                            } else if (AccountHelper.isJapanese()) {
                                filterModel.setName(filterGroupBean.getName_ja());
                            } else if (AccountHelper.isKorean()) {
                                filterModel.setName(filterGroupBean.getName_kr());
                            } else if (AccountHelper.isThai()) {
                                filterModel.setName(filterGroupBean.getName_th());
                            } else {
                                filterModel.setName(filterGroupBean.getName_en());
                            }
                            //LIST_HEADER & LIST_LAST
                            boolean multi_language = StringUtils.isNotEmpty(collectionBean.getName_cn())
                                    && StringUtils.isNotEmpty(collectionBean.getName_en())
                                    && StringUtils.isNotEmpty(collectionBean.getName_ja())
                                    && StringUtils.isNotEmpty(collectionBean.getName_th())
                                    && StringUtils.isNotEmpty(collectionBean.getName_kr());
                            // The first group of a fully named collection becomes both the header
                            // and a locked entry.
                            filterModel.setGroupHeader(filterIndex == 0 && multi_language);
                            filterModel.setLocked(filterIndex == 0 && multi_language);
                            filterModel.setGroupCollection(collectionBean);
                            // Whether a group is the last one also depends on parity. For example,
                            // with 3 groups (last index 2) the last flag is set only for a fully
                            // named collection; with 4 groups (last index 3) it is set only for a
                            // collection that is not fully named.
                            if (multi_language)
                                filterModel.setGroupLast(filterIndex == filter_groups.length - 1 && filterIndex % 2 == 0);
                            else
                                filterModel.setGroupLast(filterIndex == filter_groups.length - 1 && filterIndex % 2 == 1);
                            filterModel.setGroupSecond(filterIndex == 1);
                            filterModel.setFilterIndex(filterIndex);
                            filterModel.setRowIndex(filterIndex);
                            //language
                            filterModel.setNameCn(filterGroupBean.getName_cn());
                            filterModel.setNameEn(filterGroupBean.getName_en());
                            filterModel.setNameJa(filterGroupBean.getName_ja());
                            filterModel.setNameKr(filterGroupBean.getName_kr());
                            filterModel.setNameTh(filterGroupBean.getName_th());
                            filterModel.setNameZht(filterGroupBean.getName_zht());
                            filterModel.setId(filterGroupBean.getId());
                            filterModel.setLabel(filterGroupBean.getName_en());
                            filterModel.setKey(filterGroupBean.getName_en());
                            filterModel.setPurchaseRequired(filterGroupBean.isPurchase_required());
                            //Selected
                            if (filter_groups[filterIndex] == configModel.getLutType()) {
                                if (!FeatureConfig.getInstance().isFilterSupported()) {
                                    if (!filterModel.isLockedForUser()) {
                                        filterId = filter_groups[filterIndex];
                                    }
                                } else {
                                    filterId = filter_groups[filterIndex];
                                }
                            }
                            //save_path/preview_save_path
                            List<FilterUIBean> filterModels = new ArrayList<>();
                            List<FilterUIBean> previewModels = new ArrayList<>();
                            // Each filter id is resolved against mAllFilterList (first match
                            // wins), and ids that do not resolve are skipped. For each resolved
                            // filter, the save path comes from the matching local download, and
                            // the real path comes from that download's source or else from
                            // FilterCache.
                            int[] filters = filterGroupBean.getFilters();
                            int[] preview_filters = filterGroupBean.getPreview_filters();
                            // One black-and-white component is enough to mark the whole group as
                            // black and white.
                            boolean isBlackAndWhite = false;
                            if (StringUtils.isNotEmpty(filters) && StringUtils.isNotEmpty(mAllFilterList)) {
                                for (int i = 0; i < filters.length; i++) {
                                    int filter_id = filters[i];
                                    for (int j = 0; j < mAllFilterList.size(); j++) {
                                        FilterBean detail_filter_bean = mAllFilterList.get(j);
                                        if (detail_filter_bean.getId() == filter_id) {
                                            FilterUIBean filterUIBean = new FilterUIBean();
                                            filterUIBean.setFilterBean(mAllFilterList.get(j));
                                            //save_path
                                            if (StringUtils.isNotEmpty(localFilters)) {
                                                for (LocalFilterBean localFilterBean : localFilters) {
                                                    if (localFilterBean.getId() == detail_filter_bean.getId()) {
                                                        if (logEnabled)
                                                            DebugLog.debug("filter", (Object) ("save_path: " + localFilterBean.getPath()));
                                                        filterUIBean.setSave_path(StringUtils.isNotEmpty(localFilterBean.getPath()) ? localFilterBean.getPath() : "");
                                                        filterUIBean.setReal_path(StringUtils.isNotEmpty(localFilterBean.getSource()) ? localFilterBean.getSource() : FilterCache.getInstance().resolvePath(localFilterBean));
                                                        break;
                                                    }
                                                }
                                            }
                                            if (filterUIBean.getFilterBean().isIs_bnw()) {
                                                isBlackAndWhite = true;
                                            }
                                            filterModels.add(filterUIBean);
                                            break;
                                        }
                                    }

                                }
                            }
                            //IDS & Links
                            String shortLinks = "";
                            String fileIds = "";
                            if (StringUtils.isNotEmpty(preview_filters)) {
                                if (StringUtils.isNotEmpty(mAllFilterList)) {
                                    for (int i = 0; i < preview_filters.length; i++) {
                                        int preview_filter_id = preview_filters[i];
                                        shortLinks = FilterStringBuilder.getInstance().append(shortLinks, preview_filter_id);
                                        for (int j = 0; j < mAllFilterList.size(); j++) {
                                            FilterBean preview_filter_bean = mAllFilterList.get(j);
                                            if (preview_filter_bean.getId() == preview_filter_id) {
                                                int preview_file_id = preview_filter_bean.getFile_id();
                                                fileIds = FilterStringBuilder.getInstance().append(fileIds, preview_file_id);
                                                FilterUIBean filterUIBean = new FilterUIBean();
                                                filterUIBean.setFilterBean(mAllFilterList.get(j));
                                                if (StringUtils.isNotEmpty(localFilters)) {
                                                    for (LocalFilterBean localFilterBean : localFilters) {
                                                        if (localFilterBean.getId() == preview_filter_bean.getId()) {
                                                            if (logEnabled)
                                                                DebugLog.debug("filter", (Object) ("preview_save_path: " + localFilterBean.getPath()));
                                                            filterUIBean.setSave_path(StringUtils.isNotEmpty(localFilterBean.getPath()) ? localFilterBean.getPath() : "");
                                                            break;
                                                        }
                                                    }
                                                }
                                                previewModels.add(filterUIBean);
                                                break;
                                            }
                                        }
                                    }
                                }
                                filterModel.setPreviewPath(getFilterString(shortLinks, fileIds));
                            }
                            filterModel.setBlackAndWhite(isBlackAndWhite);
                            filterModel.setFilters(filterModels);
                            filterModel.setPreviewList(previewModels);
                            // Counts only resolved components, so a group whose ids partly fail to
                            // resolve may not count as multi-filter.
                            filterModel.setMultiFilter(filterModels.size() > 1);
                            //Intensity
                            filterModel.setIntensity(100);
                            if (logEnabled) DebugLog.debug("filter", (Object) ("entity: " + filterModel.toString()));
                            filterList.add(filterModel);
                            break;
                        }
                    }
                }
            }
        }
        // Publishing to CameraSelector is what loadItems later reads through getFilters.
        CameraSelector cameraSelector = CameraSelector.getInstance();
        //更新缓存滤镜备份
        cameraSelector.setFilters(filterList);
        // Cleared only on the normal return path.
        building = false;
        return filterId;
    }

    public final String getFilterString(String preview_path, String preview_ids) {
        // Passes false as the first argument, with the accumulated preview ids and file ids, to
        // FilterCache.
        return FilterCache.getInstance().resolveFilterPath(false, preview_path, preview_ids);
    }

    public boolean isLocked(FilterModel filterEntity) {
        // The lock decision comes from FilterUtils rather than from the model's own locked flag.
        return FilterUtils.getInstance().isLockedFilter(filterEntity);
    }

}
