/*
 * Holds four independent sets of filter criteria as data-binding observables, nested under Filter
 * only for grouping. Each property setter stores the value and then raises its BR id, so any bound
 * view or listener sees the change right after assignment. clone gives a field-by-field copy, and
 * equals and hashCode compare every criterion, so a copy stays equal to its source until one of
 * its properties is set to a different value.
 */
package ir.elteto.ava.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import ir.elteto.ava.BR

class Filter {

    /**
     * Name and mobile criteria; equality ignores registered listeners and looks only at these two
     * strings.
     */
    class Reg : BaseObservable(), Cloneable {

        @get:Bindable
        var name: String = ""
            set(value) {
                field = value
                // Notifying after the assignment matters: a binding that reads the getter from
                // this callback gets the new value, not the old one.
                notifyPropertyChanged(BR.name)
            }

        @get:Bindable
        var mobile: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.mobile)
            }

        public override fun clone(): Reg {
            // Object.clone copies each field, and the cast holds because super.clone keeps the
            // runtime class; the covariant return type spares callers a cast.
            return (super.clone() as Reg)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Reg)
                return false

            return name == other.name
                    && mobile == other.mobile

        }

        /**
         * Combines the two string hashes with multiplier 31: a name hash h1 and a mobile hash h2
         * give 31*h1 + h2, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            val result = name.hashCode()
            return 31 * result + mobile.hashCode()
        }

    }

    /**
     * Track criteria of three text fields, three numeric ids defaulting to 0 and a description;
     * all seven take part in equality.
     */
    class Track : BaseObservable(), Cloneable {

        @get:Bindable
        var name: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.name)
            }

        @get:Bindable
        var mobile: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.mobile)
            }

        @get:Bindable
        var nationalCode: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.nationalCode)
            }

        @get:Bindable
        var categoryId: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(BR.categoryId)
            }

        @get:Bindable
        var productId: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(BR.productId)
            }

        @get:Bindable
        var resultId: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(BR.resultId)
            }

        @get:Bindable
        var description: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.description)
            }

        public override fun clone(): Track {
            return (super.clone() as Track)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Track)
                return false

            return name == other.name
                    && mobile == other.mobile
                    && nationalCode == other.nationalCode
                    && categoryId == other.categoryId
                    && productId == other.productId
                    && resultId == other.resultId
                    && description == other.description

        }

        /**
         * Folds the seven fields in declaration order, each step computing result = 31*result +
         * next; the Int ids enter directly, so ids 1, 2, 3 add ((r*31+1)*31+2)*31+3 before the
         * description hash.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + mobile.hashCode()
            result = 31 * result + nationalCode.hashCode()
            result = 31 * result + categoryId
            result = 31 * result + productId
            result = 31 * result + resultId
            result = 31 * result + description.hashCode()
            return result
        }

    }

    /**
     * Title and receiver id criteria; a receiverId of 0 is the default and is compared like any
     * other id.
     */
    class Message : BaseObservable(), Cloneable {

        @get:Bindable
        var title: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.title)
            }

        @get:Bindable
        var receiverId: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(BR.receiverId)
            }

        public override fun clone(): Message {
            return (super.clone() as Message)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Message)
                return false

            return title == other.title
                    && receiverId == other.receiverId

        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // With a title hash of h and a receiverId of 4, the result is 31*h + 4.
            result = 31 * result + receiverId
            return result
        }

    }

    /**
     * Date bounds are plain strings, so equals matches their exact text rather than comparing
     * dates.
     */
    class Report : BaseObservable(), Cloneable {

        @get:Bindable
        var trackDateFrom: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.trackDateFrom)
            }

        @get:Bindable
        var trackDateTo: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.trackDateTo)
            }

        @get:Bindable
        var resultDateFrom: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.resultDateFrom)
            }

        @get:Bindable
        var resultDateTo: String = ""
            set(value) {
                field = value
                notifyPropertyChanged(BR.resultDateTo)
            }

        @get:Bindable
        var resultId: Int = 0
            set(value) {
                field = value
                notifyPropertyChanged(BR.resultId)
            }

        public override fun clone(): Report {
            return (super.clone() as Report)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is Report)
                return false

            return resultId == other.resultId
                    && trackDateFrom == other.trackDateFrom
                    && trackDateTo == other.trackDateTo
                    && resultDateFrom == other.resultDateFrom
                    && resultDateTo == other.resultDateTo

        }

        override fun hashCode(): Int {
            // Starts from resultId instead of a string hash, then mixes in the four date strings;
            // equal objects still hash equally.
            var result = resultId
            result = 31 * result + trackDateFrom.hashCode()
            result = 31 * result + trackDateTo.hashCode()
            result = 31 * result + resultDateFrom.hashCode()
            result = 31 * result + resultDateTo.hashCode()
            return result
        }

    }

}
