package unnamed;

import android.content.Context;
import android.view.View;

public abstract class ClickableViewHolder<T extends AdapterItem>
        extends BasePresenter<T, BasePresenter.IndexListener, BasePresenter.ItemSource<T>> {

    public ClickableViewHolder(
            View itemView,
            Context context,
            ItemSource<T> source,
            IndexListener listener) {
        super(itemView, context, source, listener);

        // 클릭 시 리스너에 어댑터 위치 전달
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) if the holder is detached
                    // or a layout is pending.
                    listener.onIndexReset(getAdapterPosition());
                }
            }
        });

        // 롱클릭 시 리스너에 어댑터 위치 전달 (이벤트를 소비하여 클릭이 뒤따르지 않음)
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onIndexChanged(getAdapterPosition());
                }
                // Consumed, so releasing the finger does not also fire the click.
                return true;
            }
        });
    }
}
