/*
 * Carries training test questions: the data list holds DataEntity questions, and each has a title,
 * a number set by the client and a list of AnlistEntity options. A question passes between screens
 * through its Parcel methods. These write trainname, index and anlist in that order and read them
 * back in the same order. The options travel inside that list as Serializable objects, so their
 * own fields go along with them.
 */
package com.obrelia.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 培训测试题 findTrainApp
 */
public class FindTrainAppBean extends BaseBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	/** 一道题；Parcelable so that the list can go into an Intent */
	public static class DataEntity implements Parcelable {
		private String trainname;
		private List<AnlistEntity> anlist;
		/** 题号，客户端设置 */
		private int index;

		public DataEntity() {
		}

		/**
		 * The unchecked warning comes from readArrayList returning a raw list that is stored as
		 * List<AnlistEntity>.
		 */
		@SuppressWarnings("unchecked")
		protected DataEntity(Parcel in) {
			trainname = in.readString();
			// The reads must mirror writeToParcel exactly: string, then int, then list. Swapping
			// two steps here would read bytes meant for another field.
			index = in.readInt();
			anlist = in.readArrayList(AnlistEntity.class.getClassLoader());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(trainname);
			dest.writeInt(index);
			// writeList stores each option as a Serializable value, because AnlistEntity
			// implements Serializable and not Parcelable.
			dest.writeList(anlist);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Android looks up this static field by the name CREATOR when it unparcels, so renaming it
		 * breaks reading a DataEntity back.
		 */
		public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
			@Override
			public DataEntity createFromParcel(Parcel in) {
				return new DataEntity(in);
			}

			@Override
			public DataEntity[] newArray(int size) {
				return new DataEntity[size];
			}
		};

		public String getTrainname() {
			return trainname;
		}

		public void setTrainname(String trainname) {
			this.trainname = trainname;
		}

		public List<AnlistEntity> getAnlist() {
			return anlist;
		}

		public void setAnlist(List<AnlistEntity> anlist) {
			this.anlist = anlist;
		}

		public int getIndex() {
			return index;
		}

		public void setIndex(int index) {
			this.index = index;
		}

		/** 一个选项 */
		public static class AnlistEntity implements Serializable {
			private int answerid;
			private String optionname;
			/** 1 正确答案 */
			private int isanswer;
			/** 是否被选中，客户端设置 */
			private boolean c;

			public int getAnswerid() {
				return answerid;
			}

			public void setAnswerid(int answerid) {
				this.answerid = answerid;
			}

			public String getOptionname() {
				return optionname;
			}

			public void setOptionname(String optionname) {
				this.optionname = optionname;
			}

			public int getIsanswer() {
				return isanswer;
			}

			public void setIsanswer(int isanswer) {
				this.isanswer = isanswer;
			}

			public boolean isC() {
				return c;
			}

			public void setC(boolean c) {
				this.c = c;
			}
		}
	}
}
