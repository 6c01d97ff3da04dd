/*
 * Holds a name and a list of LocalFilterBean items; both setters return this same group, so one
 * can be built in a single chained expression.
 */
package unnamed;

import java.util.List;

public class FilterGroup {
    
    //分组名
    public String name;

    //分组元素
    public List<LocalFilterBean> items;




    public List<LocalFilterBean> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public FilterGroup setItems(List<LocalFilterBean> items) {
        this.items = items;
        return this;
    }

    public FilterGroup setName(String name) {
        this.name = name;
        return this;
    }
}
